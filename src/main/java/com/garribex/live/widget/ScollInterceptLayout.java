/*
 * A RelativeLayout whose touch interception defers wholly to the parent class, because the switch
 * has only a default branch.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * @ClassName :    ScollInterceptLayout
 */
public class ScollInterceptLayout extends RelativeLayout {
    public ScollInterceptLayout (Context context) {
        // Passes defStyleAttr 0 through the three-argument constructor.
        this(context,null);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            default:return super.onInterceptTouchEvent(event);
        }
    }

    public ScollInterceptLayout (Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScollInterceptLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
