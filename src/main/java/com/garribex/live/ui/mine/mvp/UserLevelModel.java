/*
 * Single-object model that fetches the user's level info from the main API and keeps the latest
 * body for isEmpty checks.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.mine.entity.UserLevelEntity;

import retrofit2.Call;

public class UserLevelModel extends BModel<UserLevelEntity> {
    private UserLevelEntity entity;
    private MainApi api =  ApiManager.getInstance().getMainApi();

    @Override
    protected Call<ResModel<UserLevelEntity>> getModelCall() {
        return api.getUserLevelInfo();
    }

    @Override
    public boolean isEmpty() {
        // True until a response with non-null data has been stored; a later null body makes it
        // empty again.
        return entity ==null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<UserLevelEntity> ret) {
        entity = ret.getData();
    }
}
