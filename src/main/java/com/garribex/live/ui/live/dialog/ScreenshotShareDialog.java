package com.garribex.live.ui.live.dialog;

import android.app.Dialog;

public class ScreenshotShareDialog extends Dialog {
    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected ScreenshotShareDialog() {
        super(null);
    }
}
