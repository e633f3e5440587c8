package com.garribex.lib.widget;

import android.widget.PopupWindow;

/**
 * A view floating over a screen.
 */
public class FloatingWidget extends PopupWindow {
    /** Closes it and lets go of its view. */
    public void release() {
        dismiss();
        setContentView(null);
    }
}
