/*
 * Base for list adapters whose rows are bound through CardViewHolder: overriding
 * createBaseViewHolder makes the base adapter wrap each inflated row view in one.
 */
package com.garribex.live.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseCardAdapter<T> extends BaseQuickAdapter<T, CardViewHolder> {

    public BaseCardAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected CardViewHolder createBaseViewHolder(View view) {
        return new CardViewHolder(view);
    }
}
