// Stand-in for the levylin net-loader library: a pull to refresh or a manual refresh.
package com.levylin.lib.net.loader.helper.listener;

public interface OnRefreshListener {
    void onRefresh();
}
