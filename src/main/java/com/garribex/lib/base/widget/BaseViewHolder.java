package com.garribex.lib.base.widget;

import android.view.View;

import com.garribex.lib.widget.pager.ItemViewHolder;

/**
 * Adds no behaviour. It only forwards itemView to ItemViewHolder.
 */
public class BaseViewHolder extends ItemViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
