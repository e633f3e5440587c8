// Stand-in for the levylin net-loader library: shows the loading, content, empty and error states.
package com.levylin.lib.net.loader.helper.intf;

import com.levylin.lib.net.loader.helper.listener.OnReloadListener;

public interface ILoadStateHelper {
    void setReloadListener(OnReloadListener listener);

    void showContent();

    void showEmpty();

    /**
     * @param isEmpty true when nothing is on screen yet, so the error state replaces the content
     */
    void showError(boolean isEmpty, Throwable throwable);

    void showLoading();
}
