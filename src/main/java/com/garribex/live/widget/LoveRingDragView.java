/*
 * A RelativeLayout that can be dragged inside its parent and springs back horizontally on release.
 * onInterceptTouchEvent records the down point and takes the gesture once the finger passes touch
 * slop or a press lasts over 300 ms. onTouchEvent then moves the view by translation, limited by
 * the parent size cached in onMeasure. On release, animateBack returns translationX to zero with
 * overshoot while translationY stays.
 */
package com.garribex.live.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

public class LoveRingDragView extends RelativeLayout {

    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private long downTime;

    private float parentWidth;
    private float parentHeight;

    public LoveRingDragView(Context context) {
        super(context);
    }

    public LoveRingDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveRingDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isBeyondSlop(float x, float y) {
        return Math.hypot(x, y) >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void animateBack() {
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("translationX", getTranslationX(), 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                valuesHolder);
        // The duration is half the distance in milliseconds: 400 px back takes 200 ms, and a view
        // already at 0 gets zero duration.
        animator.setDuration((long) Math.abs(getTranslationX() / 2));
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downRawX = event.getRawX();
                lastRawY = downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Compares the straight-line distance from the down point with the scaled slop.
                // With a slop of 16, moving (10, 10) gives 14.1 and is not taken, while (12, 12)
                // gives 17 and is. The last point is still the down point, so the first handled
                // move covers the whole distance.
                return isBeyondSlop(downRawX - event.getRawX(), downRawY - event.getRawY());
            case MotionEvent.ACTION_UP:
                // Taking a release after a long press sends the child a cancel instead of an up,
                // so the child registers no click.
                return (System.currentTimeMillis() - downTime > 300);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // These are the parent's sizes from its last layout. They are zero before the parent
            // has been laid out, which blocks every move in onTouchEvent.
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX();
                float newY = event.getRawY();
                float dx = newX - lastRawX;
                float dy = newY - lastRawY;
                // getX already includes translation, and each axis moves only if the result stays
                // strictly inside the parent. With parent width 1080 and the view at x 900 and 150
                // wide, dx 20 gives 1070 and moves. dx 40 gives 1090, so that step is skipped, not
                // clamped.
                if (getX() + dx > 0 && getX() + getWidth() + dx < parentWidth) {
                    setTranslationX(getTranslationX() + dx);
                }
                if (getY() + dy > 0 && getY() + getHeight() + dy < parentHeight) {
                    setTranslationY(getTranslationY() + dy);
                }
                // Updated even when a step was skipped, so the next dx is measured from the
                // finger's latest position.
                lastRawX = newX;
                lastRawY = newY;
                break;
            case MotionEvent.ACTION_UP:
                animateBack();
                break;
        }

        return true;
    }

}
