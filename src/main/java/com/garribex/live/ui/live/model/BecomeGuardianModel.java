/*
 * Loads the guardian package list into entity. isEmpty reports whether the last load stored data.
 * getGuardPayOrder places an order for one guardian good bought for another user and enqueues it,
 * returning the call so the caller can cancel it.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.PayApi;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.utils.ResModelCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class BecomeGuardianModel extends BModel<BecomeGuardianEntity> {

    /**
     * Stays null until setData runs, which keeps isEmpty true until then.
     */
    private BecomeGuardianEntity entity;
    private PayApi orderApi;


    public BecomeGuardianModel() {
        orderApi = ApiManager.getInstance().getOrderApi();
    }

    @Override
    protected Call<ResModel<BecomeGuardianEntity>> getModelCall() {
        return ApiManager.getInstance().getLiveApi().getGuardianPackages();
    }

    @Override
    public boolean isEmpty() {
        return entity==null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<BecomeGuardianEntity> data) {
        // Each load overwrites entity whatever isRefresh says. A response with null data makes
        // isEmpty true again.
        entity = data.getData();
    }


    public Call getGuardPayOrder(String became_uid, String goodType, ResModelCallback<CreateOrderResponseEntity> callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",goodType);
        // The quantity is always 1. goodType selects the package and became_uid names the user who
        // receives the guardianship.
        params.put("goodsNum",1);
        params.put("receiveUserId",became_uid);
        // The session key is sent under logoId.
        params.put("logoId", UserSession.getInstance().getSessionKey());
        RequestBody body = getRequestBody(params);
        Call<ResModel<CreateOrderResponseEntity>> call = ApiManager.getInstance().getOrderApi().generateOrder(body);
        call.enqueue(callback);
        return call;
    }
}
