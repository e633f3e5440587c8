/*
 * Fetches the level detail in one request, through an API instance taken when the model is
 * created, and keeps the latest payload for the empty check.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.ui.mine.entity.LevelDetailEntity;

import retrofit2.Call;

public class LevelIntroModel extends BModel<LevelDetailEntity> {
    private LevelDetailEntity entity;

    /**
     * Resolved once from the ApiManager singleton at construction, not on each request.
     */
    private LiveUserApi userApi = ApiManager.getInstance().getRootApi();

    @Override
    protected Call<ResModel<LevelDetailEntity>> getModelCall() {
        return userApi.getLevelDetail();
    }

    @Override
    public boolean isEmpty() {
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<LevelDetailEntity> model) {
        // The stored entity is replaced on every response, so a null payload makes isEmpty true.
        entity = model.getData();
    }
}
