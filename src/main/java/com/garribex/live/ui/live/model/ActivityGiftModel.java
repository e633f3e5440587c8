/*
 * Wraps three main-API requests, each of which builds a Retrofit call, enqueues it asynchronously
 * with the caller's callback and returns the same call so the caller can cancel it. No state is
 * kept between requests, and results arrive only through the supplied callbacks.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.DoubleElevenGiftEntity;
import com.garribex.live.ui.live.entity.InvestRebateEntity;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityGiftModel {

    public Call<ResModel<DoubleElevenGiftEntity>> loadDoubleElevenGift(Callback<ResModel<DoubleElevenGiftEntity>> callback) {
        // Takes no arguments; the request goes to the single rebate list endpoint.
        Call<ResModel<DoubleElevenGiftEntity>> call = ApiManager.getInstance().getMainApi().getSingleRebateList();
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<InvestRebateEntity>> loadInvestRebate(String liveId, Callback<ResModel<InvestRebateEntity>> callback) {
        Call<ResModel<InvestRebateEntity>> call = ApiManager.getInstance().getMainApi().getInvestRebate(liveId);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<ResMsg>> claimGift(String emcee, Callback<ResModel<ResMsg>> callback) {
        // The emcee string is passed unchanged as the request argument.
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMainApi().receiveRebate(emcee);
        call.enqueue(callback);
        return call;
    }

}
