/*
 * Draws a hint string centred over the seek bar, after the bar itself. Its default style is grey
 * at 14 sp, and setTextStyle replaces it.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The captcha's slider, with a hint text drawn in its middle.
 */
public class TextSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence hint = "";

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        // 14 times scaledDensity gives 14 sp in pixels, following the user's font scale.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextStyle(float textSize, int textColor) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the baseline so the middle of the text sits at the middle of the view: height 40,
        // ascent -13 and descent 3 give 20 - (-10) / 2 = 25.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(hint.toString(), getWidth() / 2f, y, textPaint);
    }
}
