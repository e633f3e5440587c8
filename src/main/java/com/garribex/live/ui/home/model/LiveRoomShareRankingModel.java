/*
 * Pages through the share ranking of one live room, ten items per request, and gives the first
 * item of the first page item type 0.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.ShareRankEntity;
import com.garribex.live.ui.live.entity.ShareRankItem;
import com.garribex.live.utils.DataUtils;
import com.levylin.lib.net.loader.model.ListModel;

import java.util.List;

import retrofit2.Call;

public class LiveRoomShareRankingModel extends BListModel<ShareRankEntity, ShareRankItem> {

    private String f_uuid;

    public LiveRoomShareRankingModel(List<ShareRankItem> data, String f_uuid) {
        super(data);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<ShareRankEntity>> getModelCall() {
        // Here the page number comes before the page size of 10.
        return ApiManager.getInstance().getReportApi().getShareLiveList(f_uuid, page, 10);
    }

    @Override
    protected List<ShareRankItem> map(ResModel<ShareRankEntity> entityResModel) {
        ShareRankEntity rankEntity = entityResModel.getData();
        //第一页的第一名重置为冠军的样式
        if (rankEntity != null && !DataUtils.isListEmpty(rankEntity.getRecords()) && page == ListModel.FIRST_PAGE) {
            rankEntity.getRecords().get(0).setItemType(0);
        }
        // Data that is missing maps to null as the page's list.
        if (rankEntity == null) {
            return null;
        }
        return rankEntity.getRecords();
    }
}
