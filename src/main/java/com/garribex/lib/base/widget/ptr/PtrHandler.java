package com.garribex.lib.base.widget.ptr;

import android.view.View;

/**
 * 刷新的回调接口
 */
public interface PtrHandler {

    /**
     * 是否可以下拉刷新
     *
     * @param content 内容View
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * 刷新回调
     */
    void onRefreshBegin(PtrFrameLayout frame);

}
