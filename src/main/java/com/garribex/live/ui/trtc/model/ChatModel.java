/*
 * Issues two one-off requests, a random gift and a random phrase, and enqueues each at once on
 * Retrofit's async queue with the caller's callback. The base-model hooks for loading a live-room
 * entity do no work here, so results arrive only through those callbacks.
 */
package com.garribex.live.ui.trtc.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveApi;
import com.garribex.live.api.SocialApi;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.trtc.entity.RandomPhraseEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class ChatModel extends BModel<LiveRoomEntity> {


    /**
     * Both API handles are taken from the shared ApiManager when the model is constructed and are
     * reused for every request.
     */
    SocialApi socialApi = ApiManager.getInstance().getSocialApi();
    LiveApi goodsApi = ApiManager.getInstance().getLiveApi();

    @Override
    protected Call<ResModel<LiveRoomEntity>> getModelCall() {
        return null;
    }

    @Override
    public void setData(boolean isMore, ResModel<LiveRoomEntity> resModel) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The request is enqueued before it is returned, so the callback fires asynchronously; the
     * returned Call lets the caller cancel it.
     */
    public Call<ResModel<GiftEntity>> randomGift(ResModelCallback2<GiftEntity> callback) {
        Call<ResModel<GiftEntity>> call = goodsApi.getRandomGift();
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<RandomPhraseEntity>> randomPhrase(ResModelCallback2<RandomPhraseEntity> callback) {
        Call<ResModel<RandomPhraseEntity>> call = socialApi.randomPhrase();
        call.enqueue(callback);
        return call;
    }
}
