// Stand-in for the levylin net-loader library: a load failed.
package com.levylin.lib.net.loader.listener;

public interface OnLoadFailureListener {
    void onFailure(boolean isRefresh, Throwable throwable);
}
