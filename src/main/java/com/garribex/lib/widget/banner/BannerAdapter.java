/*
 * Inflates one layout for each page. With two or more items it reports a near-endless count so the
 * pager can keep moving forward, and it maps each position back into the list by its remainder.
 */
package com.garribex.lib.widget.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The pages of a banner: one layout a page, looping over the data without end.
 */
public abstract class BannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>
        implements RecyclerViewPager.LoopAdapter {
    protected final int layoutResId;
    protected List<T> mData;

    public BannerAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getRealItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public int getRealPosition(int position) {
        // With 3 items, position 7 maps to 7 % 3 = 1. The zero check avoids a division by zero on
        // an empty list.
        return getRealItemCount() == 0 ? 0 : position % getRealItemCount();
    }

    /** One page does not move; two or more loop. */
    @Override
    public int getItemCount() {
        // A single item gives a count of 1, so there is nothing to scroll to.
        return getRealItemCount() > 1 ? Integer.MAX_VALUE : getRealItemCount();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(getRealPosition(position)));
    }
}
