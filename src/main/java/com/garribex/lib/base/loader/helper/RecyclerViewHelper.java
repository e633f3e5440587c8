package com.garribex.lib.base.loader.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.levylin.lib.net.loader.helper.intf.IListViewHelper;
import com.levylin.lib.net.loader.helper.listener.OnLoadMoreListener;

/**
 * Shows a list loader's items in a RecyclerView, and asks for the next page when its end is on
 * screen.
 */
public class RecyclerViewHelper implements IListViewHelper {
    private final RecyclerView recyclerView;
    private final FooterViewHelper footerViewHelper;
    private OnLoadMoreListener loadMoreListener;
    private boolean hasNext;
    private boolean loadingMore;

    public RecyclerViewHelper(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public RecyclerViewHelper(RecyclerView recyclerView, FooterViewHelper footerViewHelper) {
        this.recyclerView = recyclerView;
        this.footerViewHelper = footerViewHelper;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // also after a layout (dx = dy = 0): a first page that does not fill the list asks
                // for more at once
                if (!rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        if (footerViewHelper != null) {
            footerViewHelper.setOnRetryListener(this::loadMore);
        }
    }

    private void loadMore() {
        if (hasNext && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            if (footerViewHelper != null) {
                footerViewHelper.showLoading();
            }
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        if (footerViewHelper != null) {
            footerViewHelper.showHasNext(hasNext);
        }
    }

    @Override
    public void loadMoreFinished(boolean success) {
        loadingMore = false;
        if (!success && footerViewHelper != null) {
            footerViewHelper.showError();
        }
    }
}
