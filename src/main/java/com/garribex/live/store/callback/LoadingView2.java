/*
 * View contract that adds only a hideLoading callback to BaseView.
 */
package com.garribex.live.store.callback;

import com.garribex.lib.base.mvp.BaseView;

public interface LoadingView2 extends BaseView {

    void hideLoading();
}
