/*
 * Pages the blacklist from the main API for the BListModel base, asking for ten rows at the page
 * number the base class keeps. map returns the response's data list exactly as it came, and
 * isEmpty defers to the base.
 */
package com.garribex.live.ui.settings.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.settings.entity.BlacklistEntity;

import java.util.List;

import retrofit2.Call;

public class BlacklistModel extends BListModel<List<BlacklistEntity>, BlacklistEntity> {

    public BlacklistModel(List<BlacklistEntity> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<List<BlacklistEntity>>> getModelCall() {
        // page is inherited from BListModel, and the page size of 10 is fixed here.
        return ApiManager.getInstance().getMainApi().pageBlacklist(page, 10);
    }

    @Override
    protected List<BlacklistEntity> map(ResModel<List<BlacklistEntity>> res) {
        if (res.getData().isEmpty()) {
            return res.getData();
        }
        return res.getData();
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}
