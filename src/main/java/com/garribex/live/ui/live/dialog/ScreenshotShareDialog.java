/*
 * Bare Dialog subclass that only passes its context on to Dialog.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;

public class ScreenshotShareDialog extends Dialog {
    protected ScreenshotShareDialog(Context context) {
        super(context);
    }
}
