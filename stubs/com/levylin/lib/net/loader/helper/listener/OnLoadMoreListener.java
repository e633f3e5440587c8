// Stand-in for the levylin net-loader library: the list reached its end and wants the next page.
package com.levylin.lib.net.loader.helper.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
