/*
 * Holds no list data, and its only working method is attentionUser. That method posts a follow or
 * unfollow request for a user and returns the enqueued call. The loader hooks store nothing,
 * report not empty and return no call.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class HomeRankingModel extends BModel {

    @Override
    public void setData(boolean isRefresh, Object response) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected Call getModelCall() {
        return null;
    }

    public Call<ResModel<ResMsg>> attentionUser(String uid,int isAttention, Callback<ResModel<ResMsg>> callback){

        Map<String, Object> params = new HashMap<>();
        params.put("attentionUid", uid);
        // isAttention is sent as given, whereas CommunityModel maps a boolean to 1 or 0; sendIm is
        // always false here.
        params.put("attention", isAttention);
        params.put("sendIm", false);
        params.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = getRequestBody(params);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(body);
        call.enqueue(callback);
        return call;
    }

}
