package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A level badge behind the level text of a chat line: the badge drawable, heightDp high and
 * centred on the line, with the text drawn over it in the level's colour.
 */
public class GradeDrawable extends DrawableBgSpan {

    private Drawable badge;
    private final int textColor;
    private final int height;

    public GradeDrawable(Context context, int badgeRes, int textColor, int heightDp) {
        this(context, ContextCompat.getDrawable(context, badgeRes), textColor, heightDp);
    }

    private GradeDrawable(Context context, Drawable badge, int textColor, int heightDp) {
        super(badge);
        this.badge = badge;
        this.textColor = textColor;
        this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (badge == null) return;
        int middle = (top + bottom) / 2;
        int half = Math.min(height, bottom - top) / 2;
        int color = paint.getColor();
        paint.setColor(textColor);
        super.draw(canvas, text, start, end, x, middle - half, y, middle + half, paint);
        paint.setColor(color);
    }

    /** Lets go of the badge; the span draws nothing afterwards. */
    public void recycle() {
        if (badge != null) badge.setCallback(null);
        badge = null;
    }
}
