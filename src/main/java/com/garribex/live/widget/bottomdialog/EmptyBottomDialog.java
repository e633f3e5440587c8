package com.garribex.live.widget.bottomdialog;

import android.annotation.SuppressLint;

@SuppressLint("ResourceAsColor")
public abstract class EmptyBottomDialog extends BaseBottomDialog {
    /**
     * Resolves to the Activity constructor with a null activity and a null args array.
     */
    protected EmptyBottomDialog() {
        super(null, null);
    }
}
