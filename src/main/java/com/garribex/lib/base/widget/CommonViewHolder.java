package com.garribex.lib.base.widget;

import android.view.View;

import com.garribex.lib.widget.pager.PagerViewHolder;
import com.garribex.lib.widget.pager.TextBinder;

/**
 * A list holder that binds texts through TextBinder.
 */
public abstract class CommonViewHolder extends PagerViewHolder implements TextBinder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}
