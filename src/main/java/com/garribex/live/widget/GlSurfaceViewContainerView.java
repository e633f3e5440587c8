/*
 * A RelativeLayout that logs each touch entry point by name and, through dispatchTouchEvent,
 * passes no touch to itself or its children.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garribex.lib.utils.logger.LogUtils;

public class GlSurfaceViewContainerView extends RelativeLayout {

    public GlSurfaceViewContainerView(Context context) {
        super(context);
    }

    public GlSurfaceViewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlSurfaceViewContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.log("dispatchTouchEvent");
        // Returning false without calling super skips interception, onTouchEvent and all children,
        // leaving the event for the parent to hand to other views or handle itself.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtils.log("onInterceptTouchEvent");
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.log("onTouchEvent");
        return super.onTouchEvent(event);
    }
}
