/*
 * Loads a ranked guard list for one host in a single request and keeps the latest result so
 * isEmpty can report whether anything came back.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.RankEntity;

import java.util.List;

import retrofit2.Call;

public class GuardModel extends BModel<List<RankEntity>> {
    private List<RankEntity> entity;
    private String hostId;

    public GuardModel(String hostId) {
        this.hostId = hostId;
    }

    @Override
    protected Call<ResModel<List<RankEntity>>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getNewGuardListLegacy(hostId);
    }


    @Override
    public boolean isEmpty() {
        // Empty covers both a null payload and a list with zero entries.
        return entity == null || entity.size() == 0;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<List<RankEntity>> model) {
        // Each response replaces the stored list whatever isRefresh is, so nothing is appended.
        entity = model.getData();
    }
}
