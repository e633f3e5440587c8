/*
 * A DrawerLayout whose touch interception can be switched off through canDrawer. While it is
 * false, drags are not taken over for the drawer and children still receive touches.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

public class LiveDrawerLayout extends DrawerLayout {
    public boolean canDrawer = true;

    public LiveDrawerLayout(Context context) {
        super(context);
    }

    public LiveDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanDrawer(boolean canDrawer) {
        this.canDrawer = canDrawer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely when disabled, so DrawerLayout never sees those
        // events.
        return canDrawer && super.onInterceptTouchEvent(ev);
    }
}
