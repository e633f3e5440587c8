/*
 * Enqueues a request for a page of the video square, passing userId, count, size and type straight
 * to MainApi, and returns the Call. Results arrive through the caller's callback.
 */
package com.garribex.live.ui.community.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class SquareModel {
    public Call loadSquare(String userId, int count, int size, int type, ResModelCallback2<SquareEntity> callback2) {
        Call<ResModel<SquareEntity>> call = ApiManager.getInstance().getMainApi().pageVideoSquare(userId, count, size, type);
        call.enqueue(callback2);
        return call;
    }
}
