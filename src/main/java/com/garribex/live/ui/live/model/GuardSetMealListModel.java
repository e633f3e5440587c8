/*
 * Lists the guardian packages for display. It uses the same getGuardianPackages request as
 * BecomeGuardianModel, but map returns only guardPackageList so the list loader can page and fill
 * an adapter.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;

import java.util.List;

import retrofit2.Call;

public class GuardSetMealListModel extends BListModel<BecomeGuardianEntity, BecomeGuardianEntity.ChangeItem> {

    public GuardSetMealListModel(List<BecomeGuardianEntity.ChangeItem> mList) {
        super(mList);
    }

    @Override
    protected Call<ResModel<BecomeGuardianEntity>> getModelCall() {
        return ApiManager.getInstance().getLiveApi().getGuardianPackages();
    }

    @Override
    public List<BecomeGuardianEntity.ChangeItem> map(ResModel<BecomeGuardianEntity> data) {
        return data.getData().getGuardPackageList();
    }
}
