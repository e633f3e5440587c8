// Stand-in for the levylin net-loader library: the retry button of an error state.
package com.levylin.lib.net.loader.helper.listener;

public interface OnReloadListener {
    void onReLoad();
}
