/*
 * A RecyclerView whose onInterceptTouchEvent hands every action to RecyclerView's own logic, so
 * scrolling and touch handling behave as in the base class.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @ClassName :    ScollInterceptRecyclerView
 */
public class ScollInterceptRecyclerView extends RecyclerView {
    public ScollInterceptRecyclerView (@NotNull Context context) {
        super(context);
    }

    public ScollInterceptRecyclerView (@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScollInterceptRecyclerView (@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The switch has only a default case: any action, whether down, move or up, returns the
        // superclass result unchanged.
        switch(event.getAction()) {
            default:return super.onInterceptTouchEvent(event);
        }
    }
}
