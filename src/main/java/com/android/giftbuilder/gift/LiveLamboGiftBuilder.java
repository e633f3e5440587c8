/*
 * Plays a car gift over a root view: the car is sized from design units by a screen scale, drives
 * across on one pass, then mirrors and drives back on the repeat. onCreate inflates the layout,
 * sizes the car and wheels, builds every animator, then sets the repeat, in that order, since the
 * animators read the views and their rotations. Lifecycle callbacks start a shared group of wheel,
 * light and stop animators with either the forward or the mirrored move set. Each end, cancel or
 * destroy path stops all six animators together.
 */
package com.android.giftbuilder.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.GiftAnimationBuilder;
import com.android.giftbuilder.common.ScreenUtils;
import com.android.giftbuilder.view.GiftLayout;

/**
 * 直播礼物--兰博基尼礼物构造者
 */


public class LiveLamboGiftBuilder extends LiveGiftBaseBuilder {
    private ObjectAnimator mWheelRotaionAnimator1;
    private ObjectAnimator mWheelRotaionAnimator2;
    private ImageView mCarWheel1, mCarWheel2;
    private AnimatorSet mMoveAnimationSet, mMirrorAnimationSet;
    private GiftLayout mMoveView;
    private ObjectAnimator mLightAnim;
    private ImageView mIvLight;
    private ImageView mIvStop;
    private AnimationDrawable mStopFrameAnim;
    private ValueAnimator mStopAnim;

    /**
     * 5300 ms is handed to the base builder together with the root view.
     */
    public LiveLamboGiftBuilder(ViewGroup rootview) {
        super(rootview, 5300L);
    }

    private void cancelAnim() {
        // Stops both wheel spins, the light pulse, the stop timer and both move sets in one call.
        super.cancelAnim(mWheelRotaionAnimator1, mWheelRotaionAnimator2, mLightAnim, mStopAnim, mMoveAnimationSet, mMirrorAnimationSet);
    }

    /**
     * Shows the stop image, runs its frame sequence, and hides it again after duration ms through
     * a delayed post on the same view.
     */
    private void startFrameAnim(int duration) {
        mIvStop.setVisibility(View.VISIBLE);
        mStopFrameAnim.start();
        mIvStop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvStop.setVisibility(View.INVISIBLE);
            }
        }, duration);
    }

    /**
     * Scales the wheel's size and margins (design values) to the current screen.
     */
    private void updateWheelParams(View parent, View wheel, float width, float height, float left, float top) {
        // Every value uses getScaleX, so wheels stay round; with scale 1.5, a design width of 82
        // becomes 123 px.
        float scaledWidth = width * getScaleX();
        float scaledHeight = height * getScaleX();
        float scaledLeft = left * getScaleX();
        float scaledTop = top * getScaleX();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) wheel.getLayoutParams();
        lp.width = Math.round(scaledWidth);
        lp.height = Math.round(scaledHeight);
        lp.leftMargin = Math.round(scaledLeft);
        lp.topMargin = Math.round(scaledTop);
        wheel.setLayoutParams(lp);
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelAnim();
    }

    protected void initDatas() {
        // One repeat gives exactly two passes, and mode 3 is the value onAnimationRepeat checks to
        // switch to the mirrored pass.
        setRepeatCount(1).setRepeatMode(3);
    }

    protected void initViews() {
        mMoveView = findViewById(R.id.carLamborghini);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMoveView.getLayoutParams();

        // With scale 2 the car becomes 904 by 400 px; the int cast truncates, unlike the rounding
        // used for the wheels.
        float width = getScaleX() * 452.0F;
        float height = getScaleX() * 200.0F;
        lp.width = (int) width;
        lp.height = (int) height;
        mMoveView.setLayoutParams(lp);

        // An unmeasured view is measured at exactly its new size, so its measured width and height
        // hold the scaled values before any layout pass.
        if (mMoveView.getMeasuredHeight() == 0 || mMoveView.getMeasuredWidth() == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(lp.width), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(lp.height), View.MeasureSpec.EXACTLY);
            mMoveView.measure(widthSpec, heightSpec);
        }

        mCarWheel1 = findViewById(R.id.lambo_wheel1);
        mCarWheel2 = findViewById(R.id.lambo_wheel2);
        mIvLight = findViewById(R.id.iv_live_gift_lambo_light);
        mIvStop = findViewById(R.id.iv_live_gift_lambo_stop);

        // Positions are design offsets inside the car, scaled like its size.
        updateWheelParams(mMoveView, mCarWheel1,
                82, 82,
                268.4f, 93);

        updateWheelParams(mMoveView, mCarWheel2,
                67, 67,
                399.4f, 58);

    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        cancelAnim();
    }

    @Override
    protected void onAnimationRepeat(int repeatCount, @RepeatMode int repeatMode) {
        super.onAnimationRepeat(repeatCount, repeatMode);
        // Only the mode set in initDatas flips the car and runs the return move set.
        if (repeatMode == 3) {
            mMoveView.setIsMirror(true);
            startAnim(mWheelRotaionAnimator1, mWheelRotaionAnimator2, mLightAnim, mStopAnim, mMirrorAnimationSet);
        }
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // Clears any mirror left from the previous pass before the forward drive starts.
        mMoveView.setIsMirror(false);
        startAnim(mWheelRotaionAnimator1, mWheelRotaionAnimator2, mLightAnim, mStopAnim, mMoveAnimationSet);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_lambo);
        initViews();
        setupChildAnimators();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAnim();
    }

    protected void setupChildAnimators() {
        // Turns from the current angle to one full turn less, every 500 ms; the linear
        // interpolator keeps the speed even across repeats.
        mWheelRotaionAnimator1 = ObjectAnimator.ofFloat(mCarWheel1, "rotation", mCarWheel1.getRotation() - 360);
        mWheelRotaionAnimator1.setInterpolator(LINEAR_INTERPOLATOR);
        mWheelRotaionAnimator1.setDuration(500L);
        mWheelRotaionAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        mWheelRotaionAnimator2 = ObjectAnimator.ofFloat(mCarWheel2, "rotation", mCarWheel2.getRotation() - 360);
        mWheelRotaionAnimator2.setInterpolator(LINEAR_INTERPOLATOR);
        mWheelRotaionAnimator2.setDuration(500L);
        mWheelRotaionAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        // Both sets use the top gravity and an 87 dp offset; they differ only in their last
        // numeric arguments.
        mMoveAnimationSet = GiftAnimationBuilder.buildGiftAnimation(mMoveView, Gravity.TOP,
                ScreenUtils.dpToPx(getContext(), 87.0F),
                (getScreenWidth()), 170,null);

        mMirrorAnimationSet = GiftAnimationBuilder.buildGiftAnimation(mMoveView, Gravity.TOP,
                ScreenUtils.dpToPx(getContext(), 87.0F),
                0, 10, null);


        // Alpha goes 0 to 1 to 0 within 400 ms, beginning 1 s after start.
        mLightAnim = ObjectAnimator.ofFloat(mIvLight, View.ALPHA, 0, 1, 0).setDuration(400);
        mLightAnim.setInterpolator(LINEAR_INTERPOLATOR);
        mLightAnim.setStartDelay(1000);

        // The values are unused; this animator only times the stop effect, firing at 800 ms and
        // again at 1500 ms.
        mStopAnim = ValueAnimator.ofFloat(0, 1).setDuration(700);
        mStopAnim.setInterpolator(LINEAR_INTERPOLATOR);
        mStopAnim.setStartDelay(800);

        mStopFrameAnim = (AnimationDrawable) mIvStop.getBackground();
        // This matches the sequence length only when every frame shares the first frame's
        // duration.
        int frameTotalDuration = mStopFrameAnim.getDuration(0) * mStopFrameAnim.getNumberOfFrames();
        mStopAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Plays the stop frames a second time when the 700 ms timer finishes.
                startFrameAnim(frameTotalDuration);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                startFrameAnim(frameTotalDuration);
            }


        });

    }
}
