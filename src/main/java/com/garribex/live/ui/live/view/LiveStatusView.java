/*
 * View contract for turning a loading indicator on and off.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;

public interface LiveStatusView extends BaseView {

    void showLoading();

    void hideLoading();
}
