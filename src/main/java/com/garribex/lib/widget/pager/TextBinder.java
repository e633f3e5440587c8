package com.garribex.lib.widget.pager;

/**
 * A holder that puts texts into its views by id; each call returns the binder for chaining.
 */
public interface TextBinder {
    TextBinder bindText(int viewId, int textRes);

    TextBinder bindText(int viewId, CharSequence text);
}
