/*
 * Fetches the first-recharge gift box in one request and exposes its detail entries as the list
 * items.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;

import java.util.List;

import retrofit2.Call;

public class FirstChargeModel extends BListModel<LiveFirstRechargeEntity, LiveFirstRechargeEntity.DetailVoListBean> {

    public FirstChargeModel(List<LiveFirstRechargeEntity.DetailVoListBean> detailVoListBeanList) {
        super(detailVoListBeanList);
    }

    @Override
    protected List<LiveFirstRechargeEntity.DetailVoListBean> map(ResModel<LiveFirstRechargeEntity> model) {
        LiveFirstRechargeEntity data = model.getData();
        // A response with no data yields a null list instead of throwing; otherwise the detail
        // list is returned as the server sent it.
        return data == null ? null : data.getDetailVoList();
    }

    @Override
    protected Call<ResModel<LiveFirstRechargeEntity>> getModelCall() {
        // The request takes no page number, so the inherited page counter does not change what is
        // asked for.
        return ApiManager.getInstance().getRootApi().getGiftBox();
    }

}
