/*
 * Builds one centered 44dp TextView footer and reuses it for every state: showLoading, showHasNext
 * and showError only change its text through show, which attaches it to the RecyclerView's
 * BaseQuickAdapter the first time. The click listener decides on a retry by comparing the shown
 * text with the error string, so a retry runs only while the error text is shown.
 */
package com.garribex.lib.base.loader.helper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.R;
import com.garribex.lib.utils.DensityUtils;

/**
 * The footer line of a paged list: loading more, no more (its text can be set, 0 hides it) or a
 * failure that retries on a click. Shown at the end of a BaseQuickAdapter's list.
 */
public class FooterViewHelper {
    private final RecyclerView recyclerView;
    private final TextView footerView;
    private int noMoreTextResId = R.string.no_more;
    private Runnable retryListener;

    public FooterViewHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        footerView = new TextView(recyclerView.getContext());
        footerView.setId(R.id.item_load_more_recycleview_tv);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(recyclerView.getContext(), 44)));
        footerView.setOnClickListener(v -> {
            if (retryListener != null && footerView.getText().toString().equals(
                    footerView.getResources().getString(R.string.common_load_more_error))) {
                retryListener.run();
            }
        });
    }

    public void setNoMoreTextResId(int noMoreTextResId) {
        this.noMoreTextResId = noMoreTextResId;
    }

    void setOnRetryListener(Runnable retryListener) {
        this.retryListener = retryListener;
    }

    void showLoading() {
        show(R.string.common_load_more);
    }

    void showHasNext(boolean hasNext) {
        show(hasNext ? R.string.common_load_more : noMoreTextResId);
    }

    void showError() {
        show(R.string.common_load_more_error);
    }

    private void show(int textResId) {
        // With no adapter yet, or one of another type, nothing is shown and the call is dropped.
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        // A zero no-more id removes the footer instead of showing empty text.
        if (textResId == 0) {
            adapter.removeFooterView(footerView);
            return;
        }
        footerView.setText(textResId);
        // Added only when it is unattached and the adapter has no footer yet, so repeated calls
        // never stack footers; an adapter that already holds a different footer keeps it and this
        // one stays off screen.
        if (footerView.getParent() == null && !adapter.hasFooterLayout()) {
            adapter.setFooterView(footerView);
        }
    }
}
