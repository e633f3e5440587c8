package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * @ClassName :    SquareFrameLayout
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout (Context context) {
        super(context);
    }

    // Measures with the width spec for both sides to keep the layout square
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width. A 300 px wide spec gives a 300 px height, whatever height the
        // parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareFrameLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
