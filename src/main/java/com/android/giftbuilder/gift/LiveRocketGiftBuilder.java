/*
 * Plays the rocket gift: the rocket climbs from the bottom edge onto a circle, is swung round it
 * by rotating a large container about the circle's centre, then flies off to the upper right while
 * it scales, its flame flickers, a bubble view animates and the content fades in and out. onCreate
 * builds the views, geometry and one combined set once. onAnimationStart resets rotations and
 * starts that set, and onAnimationEnd or onDestroy cancel it, stop the bubble view and release
 * SoundPlayer. startDelayBefore plays the rocket sound only when isMine() is true or LiveSettings
 * enables it.
 */
package com.android.giftbuilder.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.common.ScreenUtils;
import com.android.giftbuilder.view.BubbleLayout;
import com.garribex.lib.utils.SoundPlayer;

/**
 * 火箭
 */
public class LiveRocketGiftBuilder extends LiveGiftBaseBuilder {

    private AnimatorSet mRocketAnimatorSet;
    private View mIvRocket;
    private View mFLRocketMove;
    private View mFLRocketRota;
    private View mIvRocketFire;
    private BubbleLayout mViewHeart;
    private FrameLayout mContentView;
    private float mStartAngle;
    private float mEndAngle;
    /**
     * Replaced by 125dp in initAnim before any use.
     */
    private float mRadius = 250f;
    private float mCenterX;
    private float mCenterY;
    private double mMathPI2;
    private float mRoundStartX;
    private float mRoundStartY;
    private float mRoundEndX;
    private float mRoundEndY;
    private float mHalfOfRocketWidth;

    public LiveRocketGiftBuilder(ViewGroup parentView) {
        super(parentView, 8000L);
    }

    private void cancelAnim() {
        cancelAnim(mRocketAnimatorSet);
        mViewHeart.stop();
        SoundPlayer.release();
    }

    private void initAnim() {
        // 380 degrees is 20 degrees (startAngleTemp); with y pointing down, 20 degrees lies right
        // of and slightly below the centre, and 70 degrees lies below it.
        mStartAngle = 380f;
        mEndAngle = 70f;
        mRadius = ScreenUtils.dpToPx(getContext(), 125f);
        mCenterX = getScreenWidth() / 2;
        // Centre sits one diameter down, so the top of the circle touches the screen's top edge.
        mCenterY = mRadius * 2f;
        mMathPI2 = Math.PI * 2;
        float startAngleTemp = mStartAngle - 360;

        LinearInterpolator linearInterpolator = new LinearInterpolator();

        // Pivot is the middle of the rocket body and a third of its height; it is used both for
        // rotation and scale and to offset the circle positions so this pivot point lands on the
        // circle.
        float viewPivotX = mIvRocket.getLayoutParams().width / 2f;
        float viewPivotY = mIvRocket.getLayoutParams().height / 3f;
        mFLRocketMove.setPivotX(viewPivotX);
        mFLRocketMove.setPivotY(viewPivotY);

        float firePivotX = mIvRocketFire.getLayoutParams().width / 2f;
        mIvRocketFire.setPivotX(firePivotX);
        // Flame pivot at its top centre, so the flicker shrinks it towards the rocket body.
        mIvRocketFire.setPivotY(10);

        mFLRocketRota.setPivotX(mCenterX);
        mFLRocketRota.setPivotY(mCenterY);

        // Circle point = centre + r·(cos a, sin a), minus the pivot so the view's x/y puts its
        // pivot on the circle.
        mRoundStartX = (float) (mCenterX + mRadius * Math.cos(mStartAngle / 360f * mMathPI2)) - viewPivotX;
        mRoundStartY = (float) (mCenterY + mRadius * Math.sin(mStartAngle / 360f * mMathPI2)) - viewPivotY;

        mRoundEndX = (float) (mCenterX + mRadius * Math.cos(mEndAngle / 360f * mMathPI2)) - viewPivotX;
        mRoundEndY = (float) (mCenterY + mRadius * Math.sin(mEndAngle / 360f * mMathPI2)) - viewPivotY;


        // Entry line slope: tan(270 + 20 = 290 degrees) is about -2.75, so the start x lies
        // (screenHeight - startY) / 2.75 left of the circle start; the rocket rises up and to the
        // right onto the circle.
        float entryX = (float) (mRoundStartX + (ScreenUtils.getScreenHeight() - mRoundStartY) / Math.tan((270f + startAngleTemp) / 180f * Math.PI));
        ObjectAnimator moveAnimatorStartX = ObjectAnimator.ofFloat(mFLRocketMove, "x", entryX, mRoundStartX);
        ObjectAnimator moveAnimatorStartY = ObjectAnimator.ofFloat(mFLRocketMove, "y", ScreenUtils.getScreenHeight(), mRoundStartY);

        // Tilts from 40 to 20 degrees during the 2100 ms climb, matching the 20 degree start angle
        // on arrival.
        ObjectAnimator moveAnimatorStartRotation = ObjectAnimator.ofFloat(mFLRocketMove, "rotation", 40, 20);

        AnimatorSet moveAnimatorStartSet = new AnimatorSet();
        moveAnimatorStartSet.setDuration(2100);
        moveAnimatorStartSet.setInterpolator(linearInterpolator);
        moveAnimatorStartSet.playTogether(moveAnimatorStartX, moveAnimatorStartY, moveAnimatorStartRotation);


        AnimatorSet animatorSet = new AnimatorSet();
        // Rotation runs 360, 250, 160, 50: a 310 degree counter-clockwise sweep, so a point at 20
        // degrees ends at 20 - 310 = -290, the same as the 70 degree end angle.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mFLRocketRota, "rotation", 360f, 270f - startAngleTemp, 180f - startAngleTemp, mEndAngle - startAngleTemp).setDuration(4100);
        // Four time marks for the four rotation values across 4100 ms; set on the AnimatorSet, it
        // applies to its child.
        KeyframeInterpolator keyframeInterpolator2 = new KeyframeInterpolator(4100L, 0f, 900f, 2200f, 4100f);
        animatorSet.setInterpolator(keyframeInterpolator2);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Swaps the rotated container back to 0 and places the rocket directly at the
                // computed 70 degree point with matching rotation, so the exit set can animate
                // plain x/y from there.
                mFLRocketRota.setRotation(0);
                mFLRocketMove.setX(mRoundEndX);
                mFLRocketMove.setY(mRoundEndY);
                mFLRocketMove.setRotation(mEndAngle);
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });
        animatorSet.playTogether(objectAnimator);


        // Uses the measured height from initViews so the rocket is fully past the right edge at
        // any rotation.
        float exitX = getScreenWidth() + mFLRocketMove.getMeasuredHeight();
        // tan(360 - 20 = 340 degrees) is about -0.36, so y drops as x grows: the rocket leaves up
        // and to the right at 20 degrees.
        float exitY = (float) (mRoundEndY + (exitX - mRoundEndX) * Math.tan((360f - startAngleTemp) / 180f * Math.PI));
        ObjectAnimator moveAnimatorEndX = ObjectAnimator.ofFloat(mFLRocketMove, "x", mRoundEndX, exitX);
        ObjectAnimator moveAnimatorEndY = ObjectAnimator.ofFloat(mFLRocketMove, "y", mRoundEndY, exitY);

        AnimatorSet moveAnimatorEndSet = new AnimatorSet();
        moveAnimatorEndSet.setDuration(1800);
        moveAnimatorEndSet.setInterpolator(linearInterpolator);
        moveAnimatorEndSet.playTogether(moveAnimatorEndX, moveAnimatorEndY);

        ObjectAnimator moveAnimatorScaleX = ObjectAnimator.ofFloat(mFLRocketMove, "scaleX", 1f, 0.8f, 0.6f, 0.8f, 1f, 0.6f).setDuration(4500);
        ObjectAnimator moveAnimatorScaleY = ObjectAnimator.ofFloat(mFLRocketMove, "scaleY", 1f, 0.8f, 0.6f, 0.8f, 1f, 0.6f).setDuration(4500);
        // Six time marks over 4500 ms, one per scale value, shrinking during the climb, growing
        // back mid-circle and ending at 0.6.
        KeyframeInterpolator keyframeInterpolator = new KeyframeInterpolator(4500L, 0f, 1100f, 2000f, 3300f, 3800f, 4500f);
        AnimatorSet moveAnimatorScaleSet = new AnimatorSet();
        moveAnimatorScaleSet.setInterpolator(keyframeInterpolator);
        moveAnimatorScaleSet.playTogether(moveAnimatorScaleX, moveAnimatorScaleY);

        ObjectAnimator fireScaleXAnimator = ObjectAnimator.ofFloat(mIvRocketFire, "scaleX", 1f, 0.6f).setDuration(200);
        // Flame flicker repeats forever, 1 to 0.6 and back every 400 ms, until cancelAnim stops
        // it.
        fireScaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        fireScaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator fireScaleYAnimator = ObjectAnimator.ofFloat(mIvRocketFire, "scaleY", 1f, 0.6f).setDuration(200);
        fireScaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        fireScaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        //心跳
        ObjectAnimator heartAnimator = ObjectAnimator.ofFloat(mViewHeart, "Bubble", 0, 1).setDuration(5000);
        heartAnimator.setInterpolator(linearInterpolator);

        //层级隐藏
        ObjectAnimator alphaAnimatorEnd = ObjectAnimator.ofFloat(mContentView, "alpha", 1, 0).setDuration(500);
        ObjectAnimator alphaAnimatorStart = ObjectAnimator.ofFloat(mContentView, "alpha", 0, 1).setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        // Sequential path: 2100 + 4100 + 1800 ms of motion, then a 500 ms fade-out, 8500 ms in
        // total.
        set.playSequentially(moveAnimatorStartSet, animatorSet, moveAnimatorEndSet, alphaAnimatorEnd);

        mRocketAnimatorSet = new AnimatorSet();
        // Scale, flame, bubble and fade-in run alongside the path from time 0, so the content
        // fades in during the first 1000 ms of the climb.
        mRocketAnimatorSet.playTogether(set, moveAnimatorScaleSet, fireScaleXAnimator, fireScaleYAnimator, heartAnimator, alphaAnimatorStart);
    }

    private void initViews() {
        mIvRocket = findViewById(R.id.iv_live_gift_rocket_rocket);
        mIvRocketFire = findViewById(R.id.iv_live_gift_rocket_fire);
        mFLRocketMove = findViewById(R.id.iv_live_gift_rocket_move);
        mFLRocketRota = findViewById(R.id.iv_live_gift_rocket_rota);
        mViewHeart = findViewById(R.id.view_live_gift_rocket_heart);
        mContentView = findViewById(R.id.fl_content);

        //火箭身
        mIvRocket.setLayoutParams(new FrameLayout.LayoutParams((int) (200f * getScaleX()), (int) (381f * getScaleX())));

        //火箭尾巴
        FrameLayout.LayoutParams fireLayoutParams = new FrameLayout.LayoutParams((int) (80f * getScaleX()), (int) (200f * getScaleX()));
        // A 320 top margin puts the flame over the lower part of the 381-tall body, centred
        // horizontally.
        fireLayoutParams.topMargin = (int) (320 * getScaleX());
        fireLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mIvRocketFire.setLayoutParams(fireLayoutParams);

        mHalfOfRocketWidth = mFLRocketMove.getLayoutParams().width / 2;

        //旋转的最外面根布局
        mFLRocketRota.setLayoutParams(new FrameLayout.LayoutParams(getScreenHeight(), getScreenHeight()));

        // initAnim reads this measured height for the exit x, so initViews must run first.
        measure(mFLRocketMove);

    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        cancelAnim();
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // A finished run leaves the rocket turned to 70 degrees and a cancelled one can leave the
        // container mid-turn; zeroing both restores the start pose.
        mFLRocketRota.setRotation(0f);
        mFLRocketMove.setRotation(0f);
        mViewHeart.start();
        startAnim(mRocketAnimatorSet);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_rocket);
        // Views must be looked up and sized before initAnim reads their layout params.
        setDelayShow(true);
        initViews();
        initAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAnim();
        mViewHeart.release();
    }

    @Override
    public void startDelayBefore() {
        // Sound plays only when isMine() is true or the LiveSettings flag is on.
        if (isMine() || LiveSettings.getInstance().isLiveYxEnabled()) {
            SoundPlayer.playSound(getContext(), R.raw.live_rocket);
        }
    }
}
