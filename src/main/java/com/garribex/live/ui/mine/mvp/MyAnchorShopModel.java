/*
 * Fetches one order-list response with the fixed argument 3 and keeps it as a single entity,
 * unlike MyAnchorShopListModel, which pages through the three-argument pageOrderList.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;

import retrofit2.Call;

/**
 * 获取我的商品信息
 */
public class MyAnchorShopModel extends BModel<MyAnchorShopEntity> {
    private MyAnchorShopEntity entity;

    @Override
    protected Call<ResModel<MyAnchorShopEntity>> getModelCall() {
        return ApiManager.getInstance().getMallApi().pageOrderList(3);
    }

    @Override
    public boolean isEmpty() {
        // Only a null payload counts as empty; an entity with no orders is still present.
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<MyAnchorShopEntity> model) {
        // Overwritten on every response, whatever isRefresh is.
        entity = model.getData();
    }
}
