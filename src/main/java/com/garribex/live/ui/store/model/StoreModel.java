/*
 * Supplies the live API's shop index request as the call a base list model pages through, with
 * ShopListBean items kept in the list passed to the constructor.
 */
package com.garribex.live.ui.store.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.store.entity.GoodsEntity;

import java.util.List;

import retrofit2.Call;

public class StoreModel extends BListModel<GoodsEntity, GoodsEntity.ShopListBean> {

    public StoreModel(List<GoodsEntity.ShopListBean> data) {
        super(data);
    }

    @Override
    protected List<GoodsEntity.ShopListBean> map(ResModel<GoodsEntity> res) {
        return null;
    }

    @Override
    protected Call<ResModel<GoodsEntity>> getModelCall() {
        return ApiManager.getInstance().getLiveApi().getShopIndex();
    }
}
