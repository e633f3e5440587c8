/*
 * Draws a square ring made of a full background circle and a progress arc. The arc sweeps current
 * percent of 360 degrees from a start angle chosen by the mode attribute. Styled attributes fix
 * the mode, stroke width and arc color at construction. The setters change colors or current and
 * invalidate to redraw. animateProgress drives current from 0 to a target with a linear
 * ValueAnimator and reports each new integer value to the AnimProgressListener, which must be
 * registered before the run to hear it.
 */
package com.garribex.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galreren.live.R;

public class CircleProgressView extends View {
    private Paint backPaint;
    private Paint progressPaint;
    private float strokeWidth;
    private int mode;
    private int progressColor = Color.RED;
    private ValueAnimator progressAnimator;
    private ValueAnimator secondAnimator;

    /**
     * Progress in percent; onDraw maps 100 to a full circle, and nothing clamps the value.
     */
    private float current;
    private float startAngle;


    /**
     * Last integer reported by the animator. It starts at -1 so the first frame's 0 is delivered,
     * then suppresses the repeated frames that round to the same integer.
     */
    private float lastValue = -1;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to nearest, e.g. 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        mode = typedArray.getInt(R.styleable.CircleProgressView_circle_progress_view_mode, 2);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_circle_progress_view_stroke_width, dpToPx(context, 4f));
        progressColor = typedArray.getColor(R.styleable.CircleProgressView_circle_progress_view_progress_color, progressColor);
        typedArray.recycle();

        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#FFFFEBDE"));
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // 进度弧线的起始角度
        if (mode == 1) {
            // Canvas angles start at 3 o'clock and grow clockwise, so mode 1 starts at 9 o'clock,
            // mode 2 (the default) at 12, mode 3 at 3 and mode 4 at 6; any other mode keeps 0.
            startAngle = -180;
        } else if (mode == 2) {
            startAngle = -90;
        } else if (mode == 3) {
            startAngle = 0;
        } else if (mode == 4) {
            startAngle = 90;
        }
    }

    /**
     * Cancelling leaves current at its last animated value rather than resetting it.
     */
    public void cancelAnimators() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (secondAnimator != null) {
            secondAnimator.cancel();
        }
    }

    public void pauseAnimators() {
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
        if (secondAnimator != null) {
            secondAnimator.pause();
        }
    }

    public float getCurrent() {
        return current;
    }

    public void clearBackColor() {
        backPaint.setColor(Color.TRANSPARENT);
        invalidate();
    }

    /**
     * The target is a percent and the duration is in milliseconds. The run always starts at 0
     * rather than at the present current, so calling this again restarts the arc from empty.
     */
    public void animateProgress(int current, int duration) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofInt(0, current);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                // lastValue is a float and value unboxes to int, so the values are compared
                // numerically. setCurrent runs before the listener, so the view already shows the
                // reported value.
                if (lastValue != value) {
                    lastValue = value;
                    setCurrent(value);
                    if (animProgressListener != null) {
                        animProgressListener.onProgressChanged(value);
                    }
                }
            }
        });
        progressAnimator.start();
    }

    private AnimProgressListener animProgressListener;

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the view, e.g. strokeWidth 12 on a
        // 200 px view gives the box 6..194.
        RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);

        canvas.drawArc(rectF,  0  , 360f, false, backPaint);
        // 25 percent gives 25 * 360 / 100 = 90 degrees of sweep.
        float sweepAngle = current * 360f / 100f;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller spec size whatever the spec mode, which makes the view square, e.g.
        // 300 x 200 becomes 200 x 200.
        int size = width < height ? width : height;
        setMeasuredDimension(size, size);
    }

    public void setBackColor(String colorString) {
        backPaint.setColor(Color.parseColor(colorString));
        invalidate();
    }

    public void setCurrent(float current) {
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(AnimProgressListener animProgressListener) {
        this.animProgressListener = animProgressListener;
    }

    public void setProgressColor(String colorString) {
        progressPaint.setColor(Color.parseColor(colorString));
        invalidate();
    }

    public interface AnimProgressListener {
        void onProgressChanged(float value);
    }
}
