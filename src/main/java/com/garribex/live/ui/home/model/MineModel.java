/*
 * Loads one user info entity through getUserMineInfo and offers calls that change the
 * updateOneDisturb switch and add or delete cover pictures. Each action method enqueues its
 * Retrofit call with the given callback and returns the call. isEmpty reflects only the entity
 * from the latest response.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.user.entity.UserMineInfoEntity;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class MineModel extends BModel<UserMineInfoEntity> {
    /**
     * Replaced on each setData; null makes isEmpty true.
     */
    private UserMineInfoEntity entity;

    @Override
    public void setData(boolean isRefresh, ResModel<UserMineInfoEntity> response) {
        // A response without data stores null, so isEmpty then reports true.
        entity = response.getData();
    }

    @Override
    public boolean isEmpty() {
        return entity == null;
    }

    @Override
    protected Call<ResModel<UserMineInfoEntity>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getUserMineInfo();
    }

    public Call<ResModel<ResMsg>> setHarassed(int switchVal, ResModelCallback2<ResMsg> callback){
        // switchVal is passed to the request unchanged.
        Call<ResModel<ResMsg>> resModelCall = ApiManager.getInstance().getRootApi().updateOneDisturb(switchVal);
        resModelCall.enqueue(callback);
        return resModelCall;
    }

    public Call<ResModel> uploadUserCover(String path, String coverUrl, ResModelCallback callback){
        // path and coverUrl go to updatePic in that order.
        Call<ResModel> call = ApiManager.getInstance().getRootApi().updatePic(path, coverUrl);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<ResMsg>> deleteUserCover( String url,  ResModelCallback2<ResMsg> callback){
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getRootApi().deletePic(url);
        call.enqueue(callback);
        return call;
    }
}
