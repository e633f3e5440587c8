/*
 * Loader model that fetches the default bank card for the session user. The user id comes from
 * getUserId2 each time the call is built. setData discards the response, and isEmpty always
 * reports false. WithdrawPresenter.loadCashBank uses getDefaultBankCard instead, which takes no
 * user id.
 */
package com.garribex.live.ui.pay.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;

import retrofit2.Call;

public class RequestCashBankModel extends BModel<RequestCashBankEntity> {
    @Override
    public void setData(boolean b, ResModel<RequestCashBankEntity> resModel) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected Call<ResModel<RequestCashBankEntity>> getModelCall() {
        return ApiManager.getInstance().getSettlementApi().getDefaultByUserId(UserSession.getInstance().getUserId2());
    }
}
