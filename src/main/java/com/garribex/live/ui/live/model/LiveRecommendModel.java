/*
 * Loads the recommended rooms for a room number, using the whole list from each response.
 * changeRoomNo switches the room used by later loads.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveRoomRecommendEntity;

import java.util.List;

import retrofit2.Call;

public class LiveRecommendModel extends BListModel<List<LiveRoomRecommendEntity>, LiveRoomRecommendEntity> {
    /**
     * Read on every load, so a changeRoomNo before a refresh redirects it.
     */
    private String mRoomNo;

    public LiveRecommendModel(List<LiveRoomRecommendEntity> mList, String mRoomNo) {
        super(mList);
        this.mRoomNo = mRoomNo;
    }

    @Override
    protected Call<ResModel<List<LiveRoomRecommendEntity>>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getLiveRoomRecommend(mRoomNo);
    }

    public void changeRoomNo(String mRoomNo) {
        this.mRoomNo = mRoomNo;
    }

    /**
     * Leaves mRoomNo null, so changeRoomNo should run before the first load.
     */
    public LiveRecommendModel() {
        super(null);
    }

    @Override
    public List<LiveRoomRecommendEntity> map(ResModel<List<LiveRoomRecommendEntity>> data) {
        return data.getData();
    }
}
