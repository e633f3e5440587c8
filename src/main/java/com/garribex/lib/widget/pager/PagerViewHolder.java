package com.garribex.lib.widget.pager;

import android.view.View;
import android.widget.Checkable;

import com.chad.library.a.a.c_2;
import com.garribex.lib.widget.HighlightTextView;

/**
 * Every setter returns this so calls can be chained.
 */
public class PagerViewHolder extends c_2 {

    public PagerViewHolder(View itemView) {
        super(itemView);
    }

    public PagerViewHolder setTextValue(int viewId, CharSequence value) {
        throw null;
    }

    /**
     * Checkable views take the value through setChecked; any other view falls back to the
     * inherited g.
     */
    @Override
    public PagerViewHolder g(int viewId, boolean value) {
        View view = d(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(value);
        } else {
            super.g(viewId, value);
        }
        return this;
    }

    public PagerViewHolder setTextColorRes(int viewId, int textColorRes) {
        throw null;
    }

    public PagerViewHolder setHighlight(int viewId, String highlight, int highlightColor) {
        // viewId must refer to a HighlightTextView, otherwise this assignment fails with a
        // ClassCastException.
        HighlightTextView tv = d(viewId);
        tv.highlight(highlight, highlightColor);
        return this;
    }

    /**
     * @param listener setOnClickListener for a view
     */
    @Override
    public PagerViewHolder i(int viewId, View.OnClickListener listener) {
        View view = d(viewId);
        view.setOnClickListener(listener);
        return this;
    }

}
