package com.android.giftbuilder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of a moving gift; mirrored, it is drawn flipped horizontally for the return pass.
 */
public class GiftLayout extends FrameLayout {

    public GiftLayout(Context context) {
        super(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsMirror(boolean mirror) {
        setScaleX(mirror ? -1 : 1);
    }
}
