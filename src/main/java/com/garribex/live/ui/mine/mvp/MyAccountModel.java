/*
 * Loads the purchasable goods list for the account screen and places purchase orders. getModelCall
 * fetches the list for a fixed goods-type string, setData keeps the latest payload for isEmpty,
 * and pay sends one order for a chosen goods entry.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.PayApi;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class MyAccountModel extends BModel<AccountEntity> {
    private AccountEntity entity;
    /**
     * Taken once from ApiManager at construction and used by both the list load and pay.
     */
    private PayApi orderApi = ApiManager.getInstance().getOrderApi();

    @Override
    protected Call<ResModel<AccountEntity>> getModelCall() {
        return orderApi.getGoodsList("MAHUA");
    }

    @Override
    public boolean isEmpty() {
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<AccountEntity> model) {
        entity = model.getData();
    }

    /**
     * 购买麻花
     */
    public Call pay(AccountEntity.GoodsListBean goodsEntity, ResModelCallback2<OrderEntity> callback) {
        // The goods id must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException before any request is made. The call is enqueued here and also
        // returned.
        Call<ResModel<OrderEntity>> call = orderApi.account_pay(Integer.valueOf(goodsEntity.getId()));
        call.enqueue(callback);
        return call;
    }
}
