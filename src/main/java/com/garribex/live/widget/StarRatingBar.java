/*
 * A view that draws five star glyphs in a row, sized from a 16dp text size. setRating clamps the
 * value and redraws, onMeasure asks for room for five glyphs, and onDraw colours the first rating
 * stars as lit and the rest light gray.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars, as many of them lit as the rating.
 */
public class StarRatingBar extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rating;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setRating(int rating) {
        // Clamped to 0..5, so setRating(7) lights five stars and setRating(-2) lights none.
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public int getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = paint.getTextSize();
        // Asks for five text sizes wide and 1.3 text sizes high: at density 3 the size is 48 px,
        // giving 240 by 62 px.
        setMeasuredDimension(resolveSize((int) (size * STARS), widthMeasureSpec), resolveSize((int) (size * 1.3f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = paint.getTextSize();
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < rating ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            // Each glyph starts one text size to the right of the previous one, on a baseline one
            // text size down from the top.
            canvas.drawText("\u2605", i * size, size, paint);
        }
    }
}
