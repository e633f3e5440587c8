package com.android.giftbuilder.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base of the built-in gift animations: inflates the content into the parent, shows it for the
 * given duration (once more per repeat), then removes it and tells the listener.
 */
public abstract class LiveGiftBaseBuilder implements GiftAnimation {

    /**
     * 1 restart, 2 reverse, 3 mirror (the subclass plays its mirrored pass).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RepeatMode {
    }

    protected static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * With delay-show, startDelayBefore runs this long before the content appears.
     */
    private static final long DELAY_SHOW_MS = 500;

    protected ViewGroup mParent;
    protected View mContentView;
    protected int mParentWidth;
    protected int mParentHeight;
    protected float mScaleX;
    protected float mScaleY;
    private final long mDuration;
    private int mRepeatCount;
    private int mRepeatMode = 1;
    private int mRepeatsLeft;
    private boolean mDelayShow;
    private boolean mMine;
    private boolean mInBackground;
    private boolean mFinished;
    private GiftAnimatorListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mShowTask = new Runnable() {
        @Override
        public void run() {
            mContentView.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onAnimationStart();
            }
            onAnimationStart();
            mHandler.postDelayed(mPassEndTask, mDuration);
        }
    };

    private final Runnable mPassEndTask = new Runnable() {
        @Override
        public void run() {
            if (mRepeatsLeft > 0) {
                mRepeatsLeft--;
                onAnimationRepeat(mRepeatsLeft, mRepeatMode);
                mHandler.postDelayed(this, mDuration);
            } else {
                onAnimationEnd();
                finish();
            }
        }
    };

    public LiveGiftBaseBuilder(ViewGroup parent, long duration) {
        mParent = parent;
        mDuration = duration;
        mParentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        mParentHeight = parent.getHeight() > 0 ? parent.getHeight() : parent.getResources().getDisplayMetrics().heightPixels;
        mScaleX = mParentWidth / 720f;
        mScaleY = mParentHeight / 1280f;
        onCreate();
    }

    protected abstract void onCreate();

    protected void onAnimationStart() {
    }

    protected void onAnimationEnd() {
    }

    protected void onAnimationCancel() {
    }

    protected void onAnimationRepeat(int repeatDownCount, @RepeatMode int repeatMode) {
    }

    protected void onDestroy() {
    }

    /**
     * Runs before the delayed show, e.g. to start the gift's sound.
     */
    public void startDelayBefore() {
    }

    protected void setContentView(int layout) {
        mContentView = LayoutInflater.from(getContext()).inflate(layout, mParent, false);
        mContentView.setVisibility(View.INVISIBLE);
        mParent.addView(mContentView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    protected Context getContext() {
        return mParent.getContext();
    }

    protected int getScreenWidth() {
        return mParentWidth;
    }

    protected int getScreenHeight() {
        return mParentHeight;
    }

    protected float getScaleX() {
        return mScaleX;
    }

    protected float getScaleY() {
        return mScaleY;
    }

    protected boolean isMine() {
        return mMine;
    }

    protected void setDelayShow(boolean delayShow) {
        mDelayShow = delayShow;
    }

    protected LiveGiftBaseBuilder setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
        return this;
    }

    protected LiveGiftBaseBuilder setRepeatMode(@RepeatMode int repeatMode) {
        mRepeatMode = repeatMode;
        return this;
    }

    /**
     * Scales to a 750 x 1334 design.
     */
    protected void adapter750P() {
        mScaleX = mParentWidth / 750f;
        mScaleY = mParentHeight / 1334f;
    }

    /**
     * Sizes the view from design width and height, both scaled by the X factor.
     */
    protected void setAdapter750PByRatioX(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) (width * mScaleX);
        lp.height = (int) (height * mScaleX);
        view.setLayoutParams(lp);
    }

    protected ObjectAnimator createFadeIn(View view, long duration) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1).setDuration(duration);
    }

    protected ObjectAnimator createFadeIn(long duration) {
        return createFadeIn(mContentView, duration);
    }

    protected ObjectAnimator createFadeOut(long duration) {
        return ObjectAnimator.ofFloat(mContentView, View.ALPHA, 1, 0).setDuration(duration);
    }

    protected void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    protected void startAnim(Animator... animators) {
        for (Animator animator : animators) {
            if (animator != null) {
                animator.start();
            }
        }
    }

    protected void cancelAnim(Animator... animators) {
        for (Animator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * Removes the content and tells the listener once, however the gift ends.
     */
    private void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mHandler.removeCallbacksAndMessages(null);
        onDestroy();
        mParent.removeView(mContentView);
        if (mListener != null) {
            mListener.onAnimationEnd();
        }
    }

    @Override
    public void setGiftAnimatorListener(GiftAnimatorListener giftAnimationListener) {
        mListener = giftAnimationListener;
    }

    @Override
    public void setMine(boolean isMine) {
        mMine = isMine;
    }

    @Override
    public void runInBackground(boolean isRun) {
        mInBackground = isRun;
    }

    @Override
    public void start() {
        if (mInBackground) {
            return;
        }
        mRepeatsLeft = mRepeatCount;
        if (mDelayShow) {
            startDelayBefore();
            mHandler.postDelayed(mShowTask, DELAY_SHOW_MS);
        } else {
            mShowTask.run();
        }
    }

    @Override
    public void cancel() {
        if (!mFinished) {
            onAnimationCancel();
        }
        finish();
    }

    @Override
    public void release() {
        finish();
    }
}
