/*
 * A scrolling marquee: a horizontal scroll view holds one TimerTextView, and an ObjectAnimator
 * slides it from the screen's right edge until it has fully passed the left, repeating without
 * end. setText only changes the text. setFormat sets the timer format and starts the animation,
 * and isRunning keeps it from starting twice. endAnimation or detaching cancels the animation;
 * detaching also removes the text view, and attaching adds it back.
 */
package com.garribex.live.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.core.content.ContextCompat;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.TimerTextView;
import com.garribex.live.LiveApplication;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 跑马灯文本框
 */
public class LiveDragonView extends HorizontalScrollView {

    private String TAG = "LiveDragonView";

    private boolean isRunning;  //是否正在运行，终止状态
    private TimerTextView textView;
    private int screenWidth;
    private ObjectAnimator animator;

    public LiveDragonView(Context context) {
        super(context);
        setContent(context);
    }

    public LiveDragonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContent(context);
    }

    public LiveDragonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContent(context);
    }

    private void startRun() {
        if (!isRunning) {
            Log.d(TAG, "startRun: isRunning=" + isRunning);
            isRunning = true;
            // Before layout getWidth() is 0, so the screen width minus 16dp is used instead.
            int width = getWidth() == 0
                     ? (screenWidth - DensityUtils.dp2px(LiveApplication.getInstance(), 16.0F))
                     : getWidth();
            // Each pass takes 10 ms per pixel of width; a width of 1080 gives 10800 ms.
            long duration = width * 10;
            // The animator is built once, so later starts reuse its first end value and duration
            // even if the text or width has changed.
            if (animator == null) {
                // 让文本框从x=屏幕宽度移动到x = -文本框的宽度
                float textWidth = textView.getPaint().measureText(String.valueOf(textView.getText()));
                // The end uses the larger of view width and measured text width, so long text
                // fully leaves. Example: width 1000 and text 1400 → from screenWidth to -1400.
                animator = ObjectAnimator.ofFloat(textView, "translationX", screenWidth, -Math.max(width, textWidth));
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        Log.d(TAG, "onAnimationRepeat: isRunning=" + isRunning);
                        super.onAnimationRepeat(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Log.d(TAG, "onAnimationEnd: isRunning=" + isRunning);
                        isRunning = false;  //通过这个变量来判断动画是否已经完成
                        super.onAnimationEnd(animation);
                        // Cancelling also reaches onAnimationEnd, so the text snaps back to its
                        // resting position whenever the animation stops.
                        textView.setTranslationX(0);
                    }
                });
            }
            animator.start();
        }
    }

    private void setContent(Context context) {
        //创建textView
        textView = new TimerTextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        //往scrollView里面添加view
        addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The screen width is read once, at construction, and later reused as the animation's
        // start position.
        screenWidth = DensityUtils.getScreenWidth(getContext());
    }

    /**
     * setFormat is the only public way to start the marquee; setText alone does not start it.
     */
    public void setFormat(TimerTextView.TimeFormat format) {
        textView.setFormat(format);
        startRun();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void endAnimation() {
        Log.d(TAG, "endAnimation: ");
        // Cleared before cancel so that the next setFormat can restart the animation.
        isRunning = false;
        if (null != animator) {
            animator.cancel();
        }
    }

    /**
     * Puts back the text view that detaching removes, so setText and setFormat show again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (textView.getParent() == null) {
            addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow: isRunning=" + isRunning);
        isRunning = false;
        // clearAnimation stops view animations only; the property animator is stopped by
        // endAnimation.
        textView.clearAnimation();
        endAnimation();

        // Removing the text view here is what onAttachedToWindow undoes when the view is attached
        // again.
        removeAllViews();
    }
}
