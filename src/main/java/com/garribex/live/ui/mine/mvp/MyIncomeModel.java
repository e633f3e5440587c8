/*
 * Single-object model that fetches an income summary from the report API and keeps the response
 * body.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;

import retrofit2.Call;

public class MyIncomeModel extends BModel<MyIncomeEntity> {

    private MyIncomeEntity entity;

    @Override
    protected Call<ResModel<MyIncomeEntity>> getModelCall() {
        return ApiManager.getInstance().getReportApi().getMyStartLight();
    }

    @Override
    public boolean isEmpty() {
        // Empty until setData stores a non-null body.
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<MyIncomeEntity> ret) {
        // Each response replaces the previous summary whether or not isRefresh is set, so a null
        // body makes the model empty again.
        entity = ret.getData();
    }
}
