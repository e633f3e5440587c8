// Stand-in for the levylin net-loader library: a loader of a paged list.
package com.levylin.lib.net.loader;

import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.helper.intf.IListViewHelper;
import com.levylin.lib.net.loader.model.ListModel;

public class ListLoader<T, ITEM> extends DataLoader<T> {
    private IListViewHelper listViewHelper;

    public ListLoader(INetworkView view, ListModel<T, ITEM> model) {
        super(view, model);
    }

    public void setListViewHelper(IListViewHelper helper) {
        this.listViewHelper = helper;
        helper.setOnLoadMoreListener(this::onLoadMore);
    }

    public boolean hasNext() {
        return model.hasNext();
    }

    public void onLoadMore() {
        if (model.hasNext()) {
            request(false);
        }
    }

    @Override
    protected void onFinish(boolean isRefresh, boolean success) {
        super.onFinish(isRefresh, success);
        if (listViewHelper != null) {
            listViewHelper.notifyDataSetChanged();
            listViewHelper.setHasNext(model.hasNext());
            if (!isRefresh) {
                listViewHelper.loadMoreFinished(success);
            }
        }
    }
}
