// Stand-in for the levylin net-loader library: a list that shows the loaded items and asks for more.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnLoadMoreListener;

public interface IListViewHelper {
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void notifyDataSetChanged();

    void setHasNext(boolean hasNext);

    void loadMoreFinished(boolean success);
}
