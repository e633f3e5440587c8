/*
 * Extends the BaseQuickAdapter view holder with setters that return this, so calls on one row can
 * be chained. It adds a click hookup that routes child clicks to the list adapter's listener, a
 * setChecked that checks the view's type first, and a text highlight setter.
 */
package com.garribex.lib.widget.pager;

import android.view.View;
import android.view.ViewParent;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.widget.HighlightTextView;

public class PagerViewHolder extends BaseViewHolder {

    /** The row's view, under its older name. */
    public final View convertView;

    public PagerViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public PagerViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * Clicks on these views reach the list adapter's OnItemChildClickListener, with this row's
     * position in the adapter's data (after its headers).
     */
    public PagerViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            // The parent and adapter are looked up when the click happens, not when the listener
            // is set.
            getView(viewId).setOnClickListener(v -> {
                ViewParent parent = itemView.getParent();
                if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) parent).getAdapter();
                    // NO_POSITION means the row is not currently bound to an adapter position, so
                    // the click is dropped.
                    if (adapter.getOnItemChildClickListener() != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Header rows are subtracted, so with one header, adapter position 3 is
                        // reported as data position 2.
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }

    public PagerViewHolder setTextValue(int viewId, CharSequence value) {
        setText(viewId, value);
        return this;
    }

    /**
     * Checkable views take the value through setChecked; any other view is left as it is.
     */
    public PagerViewHolder setChecked(int viewId, boolean value) {
        View view = getView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(value);
        }
        return this;
    }

    public PagerViewHolder setTextColorRes(int viewId, int textColorRes) {
        // Calls the base setter and returns this holder as a PagerViewHolder so chains keep this
        // type.
        super.setTextColorRes(viewId, textColorRes);
        return this;
    }

    public PagerViewHolder setHighlight(int viewId, String highlight, int highlightColor) {
        // The view must be a HighlightTextView; any other type makes this assignment throw
        // ClassCastException.
        HighlightTextView tv = getView(viewId);
        tv.highlight(highlight, highlightColor);
        return this;
    }

    /**
     * @param listener setOnClickListener for a view
     */
    public PagerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

}
