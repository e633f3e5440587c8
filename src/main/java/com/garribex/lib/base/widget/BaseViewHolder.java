package com.garribex.lib.base.widget;

import android.view.View;

import com.garribex.lib.widget.pager.PagerViewHolder;

/**
 * Adds no behaviour. It only forwards itemView to PagerViewHolder.
 */
public class BaseViewHolder extends PagerViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
