/*
 * Pages through order entries for one status value chosen at construction, ten per request, and
 * treats a short page as the last one.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;

import java.util.List;

import retrofit2.Call;

public class MyAnchorShopListModel extends BListModel<MyAnchorShopEntity, MyAnchorShopEntity.OrderListBean> {
    /**
     * Passed as the third request argument, after the page and the size of 10.
     */
    private final int position;

    public MyAnchorShopListModel(List<MyAnchorShopEntity.OrderListBean> entity, int position) {
        super(entity);
        this.position = position;
    }


    @Override
    protected Call<ResModel<MyAnchorShopEntity>> getModelCall() {
        return ApiManager.getInstance().getMallApi().pageOrderList(page, 10, position);
    }


    @Override
    protected boolean ensureHasNext(ResModel<MyAnchorShopEntity> entity, List<MyAnchorShopEntity.OrderListBean> list) {
        // Must match the size sent in getModelCall: 10 entries means another page may follow,
        // while 7 entries or a null list ends paging.
        return list != null && list.size() == 10;
    }

    @Override
    public List<MyAnchorShopEntity.OrderListBean> map(ResModel<MyAnchorShopEntity> model) {
        return model.getData().getOrderList();
    }


}
