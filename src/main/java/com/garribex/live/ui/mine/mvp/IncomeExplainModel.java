/*
 * Fetches the income statement in one request and stores the latest payload, which isEmpty reports
 * on.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.IncomeStatementEntity;

import retrofit2.Call;

public class IncomeExplainModel extends BModel<IncomeStatementEntity> {
    private IncomeStatementEntity entity;

    @Override
    protected Call<ResModel<IncomeStatementEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getIncomeStatementCopy();
    }

    @Override
    public boolean isEmpty() {
        // Only a missing payload counts as empty; an entity with blank fields still counts as
        // present.
        return entity == null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<IncomeStatementEntity> model) {
        // Each response overwrites the previous entity, null included.
        entity = model.getData();
    }
}
