/*
 * Draws a filled circle whose radius moves as openFraction goes from 0 to 1: from half of
 * closedSize up to half of the bounds' smaller side. animateOpen and animateClose each run a 250
 * ms ValueAnimator from the current fraction and invalidate on every step. Starting a new
 * animation cancels the one already running. The listener is told of completion only when an
 * animation ends without being cancelled.
 */
package com.faceunity.nama.ui.seekbar.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The seek bar's value bubble: an oval that grows open from a dot of the given size and shrinks
 * back, telling its listener when either is done.
 */
public class IndicatorDrawable extends Drawable {

    public interface IndicatorListener {
        void onClosingComplete();

        void onOpeningComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ColorStateList color;
    private final int closedSize;
    private int indicatorPadding;
    /**
     * 0 is the closed dot and 1 is fully open. It starts at 0, so the bubble is first drawn
     * closed.
     */
    private float openFraction;
    private ValueAnimator animator;
    private IndicatorListener listener;

    public IndicatorDrawable(ColorStateList color, int closedSize) {
        this.color = color;
        this.closedSize = closedSize;
    }

    public void setListener(IndicatorListener listener) {
        this.listener = listener;
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
    }

    public void animateOpen() {
        animateTo(1f);
    }

    public void animateClose() {
        animateTo(0f);
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(final float target) {
        // Cancelling first means a close issued mid-opening starts from the partly open fraction,
        // and the cancelled opening reports nothing.
        stop();
        animator = ValueAnimator.ofFloat(openFraction, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            openFraction = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A separate flag for each animator. ValueAnimator calls onAnimationEnd after
            // onAnimationCancel, so without this flag a cancelled run would still report
            // completion.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled || listener == null) {
                    return;
                }
                // The target decides which callback runs: 1 reports opening and 0 reports closing.
                if (target > 0) {
                    listener.onOpeningComplete();
                } else {
                    listener.onClosingComplete();
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Example: bounds of 100x140 give full = 50. With closedSize 20 and openFraction 0.5, the
        // radius is 10 + 40 × 0.5 = 30.
        float full = Math.min(b.width(), b.height()) / 2f;
        float radius = closedSize / 2f + (full - closedSize / 2f) * openFraction;
        // The color follows the drawable's state. With no color list, a fixed fallback color is
        // used.
        paint.setColor(color == null ? 0xff3f51b5 : color.getColorForState(getState(), color.getDefaultColor()));
        // The circle is centered horizontally and touches the top edge, so any extra height is
        // left below it. The radius is clamped at 0.
        canvas.drawCircle(b.centerX(), b.top + full, Math.max(radius, 0), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
