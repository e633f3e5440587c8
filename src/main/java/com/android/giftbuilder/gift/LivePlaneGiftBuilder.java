/*
 * Plays the plane gift: a plane view flies in past the right edge and out past the left on an
 * eased path, while a cloud sweeps across twice, two sparkle views blink in turn and a rainbow
 * fades in and out. onCreate inflates the layout, measures the views and builds the four animator
 * sets once. onAnimationStart starts all four together, and onAnimationEnd, cancel and onDestroy
 * cancel them.
 */
package com.android.giftbuilder.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.ScreenUtils;

/**
 * 飞机
 */

public class LivePlaneGiftBuilder extends LiveGiftBaseBuilder {

    private FrameLayout mMoveView;
    private ImageView mClondView;
    private View mBlingViewN;
    private View mBlingViewP;
    private View mRainbowView;
    /**
     * The four sets are built once in setupChildAnimators and always started or cancelled as a
     * group.
     */
    private AnimatorSet mPlaneAnimatorSet;
    private AnimatorSet mClondAnimatorSet;
    private AnimatorSet mBlingAnimatorSet;
    private AnimatorSet mRainbowAnimatorSet;
    private LinearInterpolator mInterpolator;
    private boolean mBlingCanceled;

    public LivePlaneGiftBuilder(ViewGroup parentView) {
        super(parentView, 8500L);
    }

    private void cancelAnim() {
        cancelAnim(mPlaneAnimatorSet, mClondAnimatorSet, mBlingAnimatorSet, mRainbowAnimatorSet);
    }

    private void startAnim() {
        startAnim(mPlaneAnimatorSet, mClondAnimatorSet, mBlingAnimatorSet, mRainbowAnimatorSet);
    }

    @Override
    public void cancel() {
        super.cancel();
        cancelAnim();
    }

    protected void initViews() {
        mMoveView = findViewById(R.id.fl_live_gift_plane);
        // Measuring here is what makes getMeasuredWidth usable; the plane's exit x in
        // setupChildAnimators is its negative measured width.
        measure(mMoveView);
        mClondView = findViewById(R.id.iv_live_gift_clond);
        measure(mClondView);
        // Fixed params with the measured size keep the cloud at its natural size and add an 83dp
        // top margin; its x is then animated from just off the left edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mClondView.getMeasuredWidth(), mClondView.getMeasuredHeight());
        lp.topMargin = ScreenUtils.dpToPx(getContext(), 83f);
        mClondView.setLayoutParams(lp);
        mBlingViewN = findViewById(R.id.iv_live_gift_bling_n);
        mBlingViewP = findViewById(R.id.iv_live_gift_bling_p);
        // Both sparkles start hidden so nothing shows before the bling set runs; once it starts, P
        // jumps to 1 because its animator runs 1 to 0.
        mBlingViewN.setAlpha(0);
        mBlingViewP.setAlpha(0);
        mRainbowView = findViewById(R.id.iv_live_gift_plane_rainbow);
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // The bling animators repeat forever, so this cancel is what stops them when the run ends.
        cancelAnim();
    }

    @Override
    protected void onAnimationRepeat(int repeatDownCount, @RepeatMode int repeatMode) {
        super.onAnimationRepeat(repeatDownCount, repeatMode);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        startAnim();
    }

    @Override
    protected void onCreate() {
        // Order matters: views must exist before initViews looks them up, and initViews must
        // measure them before setupChildAnimators reads their measured widths.
        setContentView(R.layout.item_live_gift_plane);
        initViews();
        setupChildAnimators();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy may run after onCreate failed to build the sets, so the listener removal is
        // guarded.
        if (null != mClondAnimatorSet) {
            mClondAnimatorSet.removeAllListeners();
        }
        cancelAnim();
        mClondAnimatorSet = null;
        mBlingAnimatorSet = null;
        mRainbowAnimatorSet = null;
    }

    protected void initDatas() {

    }

    protected void setupChildAnimators() {
        mInterpolator = new LinearInterpolator();
        //云动画
        ObjectAnimator clondAnimator = ObjectAnimator.ofFloat(mClondView, "x", -mClondView.getMeasuredWidth(), ScreenUtils.getScreenWidth());
        clondAnimator.setDuration(2000);
        clondAnimator.setInterpolator(mInterpolator);

        ObjectAnimator clondAnimator2 = ObjectAnimator.ofFloat(mClondView, "x", -mClondView.getMeasuredWidth(), ScreenUtils.getScreenWidth());
        clondAnimator2.setDuration(1200);
        clondAnimator2.setStartDelay(300);
        clondAnimator2.setInterpolator(mInterpolator);

        mClondAnimatorSet = new AnimatorSet();
        // Played in order, the passes take 2000 ms, then a 300 ms delay and 1200 ms, so the cloud
        // finishes at 3500 ms, together with the plane.
        mClondAnimatorSet.playSequentially(clondAnimator, clondAnimator2);

        //闪光动画
        ObjectAnimator blingNAlphaAnimator = ObjectAnimator.ofFloat(mBlingViewN, "alpha", 0, 1).setDuration(300);
        // Infinite REVERSE repeats fade 0 to 1 to 0 every 600 ms until cancelled.
        blingNAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        blingNAlphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        // P runs 1 to 0 while N runs 0 to 1, so the two sparkles are always out of phase and
        // alternate.
        ObjectAnimator blingPAlphaAnimator = ObjectAnimator.ofFloat(mBlingViewP, "alpha", 1, 0).setDuration(300);
        blingPAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        blingPAlphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        mBlingAnimatorSet = new AnimatorSet();
        mBlingAnimatorSet.playTogether(blingNAlphaAnimator, blingPAlphaAnimator);

        //彩虹
        ObjectAnimator rainbowAnimator1 = ObjectAnimator.ofFloat(mRainbowView, "alpha", 0, 1).setDuration(1000);
        ObjectAnimator rainbowAnimator2 = ObjectAnimator.ofFloat(mRainbowView, "alpha", 1, 0.5f).setDuration(400);
        ObjectAnimator rainbowAnimator3 = ObjectAnimator.ofFloat(mRainbowView, "alpha", 0.5f, 1).setDuration(900);
        ObjectAnimator rainbowAnimator4 = ObjectAnimator.ofFloat(mRainbowView, "alpha", 1, 0).setDuration(400);

        mRainbowAnimatorSet = new AnimatorSet();
        // Rainbow fades in, dips to half, returns to full and fades out: 1000 + 400 + 900 + 400 =
        // 2700 ms, which ends at 3300 ms after the 600 ms delay.
        mRainbowAnimatorSet.playSequentially(rainbowAnimator1, rainbowAnimator2, rainbowAnimator3, rainbowAnimator4);
        mRainbowAnimatorSet.setStartDelay(600);

        //主移动动画
        ObjectAnimator moveAnimatorX = ObjectAnimator.ofFloat(mMoveView, "x", ScreenUtils.getScreenWidth(), 160 * getScaleX(), 120 * getScaleX(), -mMoveView.getMeasuredWidth())
                .setDuration(3500);
        // Y holds at 110 scaled units between the middle two keyframes, so the plane flies level
        // while it drifts from x 160 to 120.
        ObjectAnimator moveAnimatorY = ObjectAnimator.ofFloat(mMoveView, "y", 48 * getScaleY(), 110 * getScaleY(), 110 * getScaleY(), 278 * getScaleY())
                .setDuration(3500);
        // Four time marks (0, 700, 3000, 3500 ms) are given for a 3500 ms run, one per value of
        // the x and y animators.
        KeyframeInterpolator moveInterpolator = new KeyframeInterpolator(3500L, 0f, 700f, 3000f, 3500f);
        mPlaneAnimatorSet = new AnimatorSet();
        // An interpolator set on an AnimatorSet is applied to every child, so both axes share the
        // same timing.
        mPlaneAnimatorSet.setInterpolator(moveInterpolator);
        mPlaneAnimatorSet.playTogether(moveAnimatorX, moveAnimatorY);
    }

}
