/*
 * Performs the sign-in request through the trade API as a single-result model, and separately
 * fetches sign-in status. The sign-in reply is discarded and isEmpty is always false, so a
 * successful sign-in never shows as an empty state.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class SignInModel extends BModel<Integer> {
    @Override
    protected Call<ResModel<Integer>> getModelCall() {
        return ApiManager.getInstance().getTradeApi().signin();
    }

    @Override
    public boolean isEmpty() {
        // Fixed false: the sign-in reply holds no content that could be empty.
        return false;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<Integer> response) {

    }

    /**
     * Takes a raw callback type, so nothing checks that it expects SignInfo.
     */
    public Call<ResModel<SignInfo>> getSignInfo(ResModelCallback2 callback) {
        Call<ResModel<SignInfo>> call = ApiManager.getInstance().getTradeApi().getSignInfo();
        call.enqueue(callback);
        return call;
    }
}
