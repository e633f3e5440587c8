/*
 * View contract for showing either a text message or an empty state.
 */
package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;

public interface LiveCommonView extends BaseView {

    void showMessage(String message);

    void showEmpty();
}
