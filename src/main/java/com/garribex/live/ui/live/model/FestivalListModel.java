/*
 * Lists the bag items of the activity identified by code, using the list from each response.
 * getGiftBag builds a request for the same code but does not enqueue it, so the caller must
 * enqueue or execute it.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.BagInfoEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;

import java.util.List;

import retrofit2.Call;

public class FestivalListModel extends BListModel<BagInfoEntity, BagInfoEntity.ListBean> {

    /**
     * Fixed at construction and shared by the list load and getGiftBag.
     */
    private String code;

    public FestivalListModel(List<BagInfoEntity.ListBean> list, String code) {
        super(list);
        this.code = code;
    }

    @Override
    protected Call<ResModel<BagInfoEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getActivityBagInfo(code);
    }

    @Override
    public List<BagInfoEntity.ListBean> map(ResModel<BagInfoEntity> data) {
        return data.getData().getList();
    }

    public Call<ResModel<PayChargeResult>> getGiftBag(){
        return ApiManager.getInstance().getMainApi().getGiftBag(code);
    }
}
