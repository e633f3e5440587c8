/*
 * Makes every banner page the library's own BaseViewHolder. It routes the inherited convert to an
 * overload typed for that holder, which by default calls bindItem.
 */
package com.garribex.lib.widget.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garribex.lib.base.widget.BaseViewHolder;

import java.util.List;

/**
 * A BannerAdapter whose pages are the library's BaseViewHolder; subclasses fill a page in convert
 * or bindItem.
 */
public abstract class BaseBannerAdapter<T> extends BannerAdapter<T> {

    public BaseBannerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public com.chad.library.adapter.base.viewholder.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    protected final void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, T item) {
        // The cast holds because onCreateViewHolder here only creates the library's holder.
        convert((BaseViewHolder) holder, item);
    }

    protected void convert(BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }

    /**
     * Empty by default, so a subclass can override either convert or this method.
     */
    protected void bindItem(BaseViewHolder holder, T item) {
    }
}
