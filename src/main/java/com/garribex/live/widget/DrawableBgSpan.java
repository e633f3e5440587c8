/*
 * Draws a span's text over a drawable stretched to the text's measured width and the full line
 * box. getSize and draw measure the same range with the same paint, so the reserved width and the
 * background's width agree.
 */
package com.garribex.live.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Text drawn over a drawable that fills the text's width and line height.
 */
public class DrawableBgSpan extends ReplacementSpan {
    private final Drawable background;

    public DrawableBgSpan(Drawable background) {
        this.background = background;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Only the width is reported, rounded to whole pixels; fm is left untouched, so the line
        // keeps the font's own height.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        background.setBounds(Math.round(x), top, Math.round(x + paint.measureText(text, start, end)), bottom);
        background.draw(canvas);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
