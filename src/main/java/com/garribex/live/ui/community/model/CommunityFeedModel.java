/*
 * Requests one page of the community feed with type "2" and enqueues it on the caller's callback,
 * returning the Call.
 */
package com.garribex.live.ui.community.model;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;

import retrofit2.Call;

public class CommunityFeedModel {
    public Call loadCommunityFeed(String lastId, ResModelCallback2<HomeCommunityEntity> callback2) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        // A null or empty lastId means the first page, which carries no cursor or size. Later
        // pages add lastId and a size of 10.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId", lastId);
            params.put("size", "10");
        }
        Call<ResModel<HomeCommunityEntity>> call = ApiManager.getInstance().getCommunityApi().getDynamicList(params);
        call.enqueue(callback2);
        return call;
    }
}
