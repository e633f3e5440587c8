/*
 * Single-object model that fetches a secret-income summary from the root API and keeps the latest
 * response body.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;

import retrofit2.Call;

public class MySecretIncomeModel extends BModel<MySecretIncomeEntity> {
    private MySecretIncomeEntity entity;

    @Override
    protected Call<ResModel<MySecretIncomeEntity>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getSecretIncome();
    }

    @Override
    public boolean isEmpty() {
        // Reports empty while no body is stored, including after a response whose data was null.
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<MySecretIncomeEntity> ret) {
        entity = ret.getData();
    }
}
