/*
 * Supplies SearchLiveActivity's loader with pages of live-room search results from the main API's
 * searchSquareByKeywords call, ten per page. BListModel calls getModelCall for each page and map
 * to unwrap the response list.
 */
package com.garribex.live.ui.search.result.more;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.search.entity.SearchUserEntity;

import java.util.List;

import retrofit2.Call;

public class SearchLiveModel extends BListModel<List<SearchUserEntity>,SearchUserEntity> {
    private String mKeyword;

    public SearchLiveModel(List<SearchUserEntity> mData, String keyword) {
        super(mData);
        mKeyword = keyword;
        // Replaces the base page size; each request asks for 10 items at the current page.
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<List<SearchUserEntity>>> getModelCall() {
        return ApiManager.getInstance().getMainApi().searchSquareByKeywords(mKeyword,page,PAGE_SIZE);
    }

    /**
     * Affects only requests built after this call; items already loaded stay.
     */
    public void setKeyword(String word) {
        this.mKeyword=word;
    }

    @Override
    protected List<SearchUserEntity> map(ResModel<List<SearchUserEntity>> data) {
        return data.getData();
    }
}
