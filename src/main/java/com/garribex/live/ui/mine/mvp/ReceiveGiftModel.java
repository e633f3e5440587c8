/*
 * Pages through received-gift entries from the report API, ten per request, and maps each response
 * to its charm order list. The next-page decision is left to the base class.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;

import java.util.List;

import retrofit2.Call;

public class ReceiveGiftModel extends BListModel<MyIncomeEntity, MyIncomeEntity.ReceiveItem> {

    public ReceiveGiftModel(List<MyIncomeEntity.ReceiveItem> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<MyIncomeEntity>> getModelCall() {
        return ApiManager.getInstance().getReportApi().pageMyStartLight(page, 10);
    }

    @Override
    public List<MyIncomeEntity.ReceiveItem> map(ResModel<MyIncomeEntity> response) {
        // Expects a non-null body; a null data field would throw here.
        return response.getData().getOrdCharmList();
    }
}
