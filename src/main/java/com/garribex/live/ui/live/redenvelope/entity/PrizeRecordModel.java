/*
 * Pages through prize records ten at a time, starting from page 1: getModelCall requests the
 * current page and size, and map pulls the red packet list out of each response.
 */
package com.garribex.live.ui.live.redenvelope.entity;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;

import java.util.List;

import retrofit2.Call;

public class PrizeRecordModel extends BListModel<PrizeRecordEntity, RedPacketEntity> {
    public PrizeRecordModel(List<RedPacketEntity> data) {
        super(data);
        page = 1;
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<PrizeRecordEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getPrizeRecords(page, PAGE_SIZE);
    }

    @Override
    protected List<RedPacketEntity> map(ResModel<PrizeRecordEntity> data) {
        return data.getData().getRedPacketList();
    }
}
