/*
 * Requests share-banner data for a source and returns the enqueued call so the caller can cancel
 * it; the callback receives the result asynchronously.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.ShareBannerEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class ShareBannerModel {

    public ShareBannerModel() {
    }

    /**
     * Only source is sent in the request.
     */
    public Call requestShareBanner(String source, String actId, ResModelCallback2<ShareBannerEntity> callback) {
        Call<ResModel<ShareBannerEntity>> call = ApiManager.getInstance().getRootApi().getBanner(source);
        call.enqueue(callback);
        return call;
    }
}
