/*
 * Fetches the promotion award for one user id from the main API; the call is enqueued at once with
 * the given callback and also returned so the caller can cancel it.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.TravelLinePromotionAwardEntity;

import retrofit2.Call;
import retrofit2.Callback;

public class TravelLinePromotionAwardModel {

    public Call<ResModel<TravelLinePromotionAwardEntity>> loadPromotionAward(String userId, Callback<ResModel<TravelLinePromotionAwardEntity>> callback) {
        Call<ResModel<TravelLinePromotionAwardEntity>> call = ApiManager.getInstance().getMainApi()
                .getPromotionAward(userId);
        call.enqueue(callback);
        return call;
    }

}
