/*
 * Pages through recommended anchors from the community API, ten per request. The constructor
 * overrides the inherited PAGE_SIZE, getModelCall sends the inherited page with it, and map
 * unwraps the records list from the response.
 */
package com.garribex.live.ui.home.attention.data;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.attention.data.entity.RecommendAnchor;
import com.garribex.live.ui.search.entity.SearchUserEntity;

import java.util.List;

import retrofit2.Call;

public class RecommendAnchorModel extends BListModel<RecommendAnchor, SearchUserEntity> {
    public RecommendAnchorModel(List<SearchUserEntity> datas) {
        super(datas);
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<RecommendAnchor>> getModelCall() {
        return ApiManager.getInstance().getCommunityApi().getRecommendAnchors(page, PAGE_SIZE);
    }

    @Override
    protected List<SearchUserEntity> map(ResModel<RecommendAnchor> responseData) {
        return responseData.getData().getRecords();
    }
}
