/*
 * Pages through income entries from the report API, ten per request, with the third argument fixed
 * at 0. Each response is mapped to its charm order list.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;

import java.util.List;

import retrofit2.Call;

public class SecretReceiveGiftModel extends BListModel<MyIncomeEntity, MyIncomeEntity.ReceiveItem> {

    public SecretReceiveGiftModel(List<MyIncomeEntity.ReceiveItem> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<MyIncomeEntity>> getModelCall() {
        // Same endpoint as the withdraw-record model, which sends 1 here; only this argument tells
        // the two lists apart.
        return ApiManager.getInstance().getReportApi().pageMyIncome(page, 10, 0);
    }

    @Override
    public List<MyIncomeEntity.ReceiveItem> map(ResModel<MyIncomeEntity> response) {
        return response.getData().getOrdCharmList();
    }
}
