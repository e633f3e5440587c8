// Stand-in for the levylin net-loader library: callbacks of LoadUtils.loadSync.
package com.levylin.lib.net.listener;

public interface OnLoadListener<T> {
    void onStart();

    void onSuccess(T data);

    void onError(Throwable t);
}
