/*
 * Pages through an anchor list by page number. The constructor fixes PAGE_SIZE at 10, getModelCall
 * asks pageLovely for the inherited page at that size, and map returns the records of the
 * response.
 */
package com.garribex.live.ui.home.attention.data;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;

import java.util.List;

import retrofit2.Call;

public class GuessLikeAnchorModel extends BListModel<MyAttentionEntity, MyAttentionEntity.RecordsBean> {
    public GuessLikeAnchorModel(List<MyAttentionEntity.RecordsBean> datas) {
        super(datas);
        // Assigned after super so that each request sends 10, not the inherited value.
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<MyAttentionEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().pageLovely(page, PAGE_SIZE);
    }

    @Override
    protected List<MyAttentionEntity.RecordsBean> map(ResModel<MyAttentionEntity> responseData) {
        return responseData.getData().getRecords();
    }
}
