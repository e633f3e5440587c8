/*
 * Pages through recharge records from the wealth API, ten per request, and maps each response to
 * its records.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.RechargeEntity;

import java.util.List;

import retrofit2.Call;

public class RechargeModel extends BListModel<RechargeEntity, RechargeEntity.RecordsBean> {

    public RechargeModel(List<RechargeEntity.RecordsBean> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<RechargeEntity>> getModelCall() {
        return ApiManager.getInstance().getWealthApi().getRechargeRecords(page, 10);
    }

    @Override
    public List<RechargeEntity.RecordsBean> map(ResModel<RechargeEntity> response) {
        RechargeEntity recharge = response.getData();
        // A response without a body maps to null instead of throwing.
        if (recharge == null) {
            return null;
        }
        return recharge.getRecords();
    }
}
