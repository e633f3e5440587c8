/*
 * Supplies SearchAnchorActivity's loader with pages of user search results from the main API's
 * searchUsersByKeywords call, ten per page. BListModel calls getModelCall to build each page
 * request and map to unwrap the response into the item list.
 */
package com.garribex.live.ui.search.result.more;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.search.entity.SearchUserEntity;

import java.util.List;

import retrofit2.Call;

/**
 * 搜索主播更多
 */
public class SearchAnchorModel extends BListModel<List<SearchUserEntity>,SearchUserEntity> {
    private String mKeyword;

    public SearchAnchorModel(List<SearchUserEntity> mData, String keyword) {
        super(mData);
        mKeyword = keyword;
        // Replaces the base page size, so each request asks for 10 items at the page index held in
        // page.
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<List<SearchUserEntity>>> getModelCall() {
        return ApiManager.getInstance().getMainApi().searchUsersByKeywords(mKeyword,page,PAGE_SIZE);
    }

    /**
     * Only requests built after this call use the new keyword; rows already loaded stay in the
     * list.
     */
    public void setKeyword(String word) {
        this.mKeyword=word;
    }

    @Override
    protected List<SearchUserEntity> map(ResModel<List<SearchUserEntity>> data) {
        // Returns the response's list as it is, with no filtering.
        return data.getData();
    }
}
