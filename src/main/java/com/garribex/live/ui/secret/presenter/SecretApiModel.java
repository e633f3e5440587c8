/*
 * Starts the secret-room network requests. Each method takes a Call from ApiManager's main API and
 * enqueues it with the caller's callback, so the response arrives asynchronously. It then returns
 * that same Call so the caller can keep track of it or cancel it.
 */
package com.garribex.live.ui.secret.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveCreateEntity;
import com.garribex.live.ui.secret.entity.HostShareInfo;
import com.garribex.live.ui.secret.entity.SecretRoomUpdate;

import retrofit2.Call;

public class SecretApiModel {

    protected Call<ResModel<HostShareInfo>> fetchHostShareInfo(String style, retrofit2.Callback<ResModel<HostShareInfo>> callback) {
        Call<ResModel<HostShareInfo>> call =
                ApiManager.getInstance().getMainApi().getAnchorShareInfo(style);
        call.enqueue(callback);
        return call;
    }

    protected Call<ResModel<LiveCreateEntity>> fetchLiveCreate(retrofit2.Callback<ResModel<LiveCreateEntity>> callback) {
        Call<ResModel<LiveCreateEntity>> call =
                ApiManager.getInstance().getMainApi().getMySecretRoom();
        call.enqueue(callback);
        return call;
    }

    /**
     * in_cf is passed unchanged as the argument of updateToSecretRoom.
     */
    protected Call<ResModel<SecretRoomUpdate>> fetchSecretRoomUpdate(String in_cf, retrofit2.Callback<ResModel<SecretRoomUpdate>> callback) {
        Call<ResModel<SecretRoomUpdate>> call =
                ApiManager.getInstance().getMainApi().updateToSecretRoom(in_cf);
        call.enqueue(callback);
        return call;
    }
}
