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

    /** An empty dialog: no layout, no views and nothing to set up. */
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public android.view.View createRootView() {
        return null;
    }

    @Override
    public void onPreInit(Object... args) {
    }

    @Override
    public void onInitViews(Object... args) {
    }
}
