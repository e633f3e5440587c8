// Stand-in for the levylin net-loader library: a load came back.
package com.levylin.lib.net.loader.listener;

public interface OnLoadSuccessListener<T> {
    void onSuccess(boolean isRefresh, T response);
}
