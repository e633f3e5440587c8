/*
 * Wraps a drawable resource or a bitmap as a baseline-aligned image span. Before that, it gives
 * the drawable bounds equal to its intrinsic size, which is the size the span lays out.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * An icon of a chat line (a drawable resource or a loaded bitmap) at its own size.
 */
public class IconDrawable extends IconSpan {

    public IconDrawable(Context context, int drawableRes) {
        super(sized(ContextCompat.getDrawable(context, drawableRes)));
    }

    public IconDrawable(Context context, Bitmap bitmap) {
        // A null bitmap becomes a transparent ColorDrawable; its intrinsic size of -1 is clamped
        // to 0 by sized, so it takes no room.
        super(sized(bitmap == null ? new ColorDrawable(Color.TRANSPARENT) : new BitmapDrawable(context.getResources(), bitmap)));
    }

    private static Drawable sized(Drawable drawable) {
        drawable.setBounds(0, 0, Math.max(0, drawable.getIntrinsicWidth()), Math.max(0, drawable.getIntrinsicHeight()));
        return drawable;
    }
}
