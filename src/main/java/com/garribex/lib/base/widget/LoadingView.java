/*
 * A three-dot loading indicator that highlights one dot at a time and moves the highlight every
 * 150 ms. The view posts itself as a Runnable: start and stop set the running flag and the queued
 * callback, run advances currentIndex and requests a redraw, and onDraw paints the dots centred in
 * the view. It starts itself when attached to a window and stops when detached. onMeasure asks for
 * whichever is larger, the dot row or the background.
 */
package com.garribex.lib.base.widget;

import com.garribex.lib.base.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garribex.lib.utils.DensityUtils;

public class LoadingView extends View implements Runnable {

    /**
     * Public colours; a change shows on the next redraw.
     */
    public int activeColor;

    public int inactiveColor;

    private int dotCount = 3;
    private int dotSize;
    private int dotSpacing;

    /**
     * Index of the highlighted dot, kept between 0 and dotCount - 1 by run.
     */
    private int currentIndex;

    private int contentWidth;
    private boolean running = false;

    private Paint paint;

    public LoadingView(Context context) {
        super(context);

        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * AT_MOST caps the wanted size at the parent limit, EXACTLY takes the parent size, and
     * UNSPECIFIED keeps the wanted size; a wanted size of 60 with AT_MOST 40 gives 40.
     */
    private int resolveSize(int mode, int measure, int result) {
        int size;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                size = Math.min(result, measure);
                break;
            case MeasureSpec.EXACTLY:
                size = measure;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                size = result;
                break;
        }

        return size;
    }

    private void init(Context context) {
        activeColor = ContextCompat.getColor(context, R.color.b2);
        inactiveColor = ContextCompat.getColor(context, R.color.b2_alpha_50);
        dotSize = DensityUtils.dpToPx(context, 8);
        dotSpacing = DensityUtils.dpToPx(context, 3);
        // Dots plus the gaps between them: if the dp conversions give 16 and 6 pixels, 16 * 3 + 6
        // * 2 = 60.
        contentWidth = dotSize * dotCount + dotSpacing * (dotCount - 1);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void reset() {
        currentIndex = 0;
        invalidate();
    }

    public void start() {
        running = true;
        // Removing any queued callback first stops repeated start calls from running two tick
        // chains at double speed.
        removeCallbacks(this);
        postDelayed(this, 150);
    }

    public void stop() {
        // Clearing the flag also stops a tick that is already dequeued, since run returns early
        // when not running.
        running = false;
        removeCallbacks(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the ticks so the posted runnable does not keep firing after the view
        // leaves the window.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int center = width / 2;
        int middle = height / 2;
        // Left end of the dot row, so the row is centred: width 100 and contentWidth 60 give 50 -
        // 30 = 20.
        int leftPadding = center - contentWidth / 2;
        int radius = dotSize / 2;
        for (int i = 0; i < dotCount; i++) {
            if (i == currentIndex) {
                paint.setColor(activeColor);
            } else {
                paint.setColor(inactiveColor);
            }
            // Circle centre x: with leftPadding 20, dotSize 16, spacing 6 and radius 8, the
            // centres are 28, 50 and 72.
            int left = leftPadding + (dotSize + dotSpacing) * i + radius;
            canvas.drawCircle(left, middle, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int resultW = contentWidth;
        int resultH = dotSize;

        //考虑背景
        Drawable background = getBackground();
        if (background != null) {
            // A background larger than the dots raises the wanted width or height.
            resultW = Math.max(resultW, background.getIntrinsicWidth());
            resultH = Math.max(resultH, background.getIntrinsicHeight());
        }
        resultW = resolveSize(modeWidth, measureWidth, resultW);
        resultH = resolveSize(modeHeight, measureHeight, resultH);

        // Clamps so a negative size is never reported.
        if (resultW < 0) {
            resultW = 0;
        }
        if (resultH < 0) {
            resultH = 0;
        }
        setMeasuredDimension(resultW, resultH);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }

        currentIndex++;
        // Wraps after the last dot, so the highlight cycles 0, 1, 2, 0.
        if (currentIndex == dotCount) {
            currentIndex = 0;
        }
        postInvalidate();
        // Queues the next tick, which keeps the cycle going until stop or detach removes it.
        postDelayed(this, 150);
    }
}
