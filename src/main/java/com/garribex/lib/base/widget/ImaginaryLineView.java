/*
 * A view that draws one dashed line along its top or left edge. The line is horizontal when the
 * view is wider than it is tall, and vertical otherwise. The paint, path and dash effect are made
 * once in the constructor. The size is captured in onSizeChanged, and the path is rebuilt on every
 * draw.
 */
package com.garribex.lib.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线
 */
public class ImaginaryLineView extends View {

    //分割线宽度
    private int width;
    //分割线高度
    private int height;

    private int lineColor = 0xFF999999;

    private Paint paint;
    private Path path;
    private PathEffect pathEffect;

    /**
     * Rounds to the nearest pixel: 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, which truncates to
     * 3.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(dpToPx(context, 1));
        path = new Path();
        // Dashes of 8 pixels with 4-pixel gaps, starting at phase 0.
        pathEffect = new DashPathEffect(new float[]{8, 4}, 0);
    }

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    /**
     * Held for initPaint, which converts the stroke width from dp.
     */
    private Context context;

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(0, 0);

        // A square view draws a vertical line, since only a strictly wider view counts as
        // horizontal.
        if (width > height) {
            //横线
            path.lineTo(width, 0);
        } else {
            //竖线
            path.lineTo(0, height);
        }

        paint.setPathEffect(pathEffect);

        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        paint.setColor(this.lineColor);
        invalidate();
    }
}
