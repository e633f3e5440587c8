package com.garribex.live.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in rich text, aligned to the text's baseline.
 */
public class IconSpan extends ImageSpan {

    public IconSpan(Drawable icon) {
        super(icon, ImageSpan.ALIGN_BASELINE);
    }
}
