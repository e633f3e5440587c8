/*
 * Receives either the loaded GoodsEntity or the Throwable from a failed load.
 */
package com.garribex.live.store.callback;

import com.garribex.live.ui.store.entity.GoodsEntity;

public interface GoodsCallback {
    // 加载结果
    void onGoodsLoaded(GoodsEntity goodsEntity);

    // 加载失败
    void onError(Throwable throwable);
}
