/*
 * Pages through the guardians of a room, ten per request. map takes guardVOList from each
 * response, and ensureHasNext decides whether another page exists.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.GuardEntity;

import java.util.List;

import retrofit2.Call;

public class GuardListModel extends BListModel<GuardEntity, GuardEntity.TopListBean> {
    /**
     * Holds the constructor's mRoomNo argument and is sent as the third argument of pageGuardian.
     */
    private final String mFUuid;

    public GuardListModel(List<GuardEntity.TopListBean> mList, String mRoomNo) {
        super(mList);
        this.mFUuid = mRoomNo;
    }

    @Override
    public List<GuardEntity.TopListBean> map(ResModel<GuardEntity> data) {
        return data.getData().getGuardVOList();
    }

    @Override
    protected Call<ResModel<GuardEntity>> getModelCall() {
        return ApiManager.getInstance().getReportApi().pageGuardian(page, 10, mFUuid);
    }

    @Override
    protected boolean ensureHasNext(ResModel<GuardEntity> model, List<GuardEntity.TopListBean> data) {
        // Only a full page means there may be more. A page of 7 ends paging, and so does a null
        // list. A last page of exactly 10 leads to one more request.
        return data != null && data.size() == 10;
    }
}
