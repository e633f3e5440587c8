/*
 * Loader model that fetches the third-party open record for channel "ZFB", the same call
 * WithdrawPresenter.loadAliPayInfo makes. setData discards the response, and isEmpty always
 * reports false.
 */
package com.garribex.live.ui.pay.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.pay.entity.RequestAliPayEntity;

import retrofit2.Call;

public class RequestAliPayModel extends BModel<RequestAliPayEntity> {

    @Override
    public void setData(boolean b, ResModel<RequestAliPayEntity> resModel) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected Call<ResModel<RequestAliPayEntity>> getModelCall() {
        return ApiManager.getInstance().getSettlementApi().getThirdOpenRecord("ZFB");
    }
}
