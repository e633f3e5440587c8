/*
 * Loads the gift ranking for one gift id and type as a single object, not a paged list. setData
 * keeps only the response's top-gift list, and isEmpty reports whether that list has entries, so
 * setData must run before isEmpty.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.entity.RankSongLiEntity;

import java.util.List;

import retrofit2.Call;

public class RankingSongLiModel extends BModel<RankSongLiEntity> {

    MainApi api;

    private List<RankEntity> entity;

    private String type;

    private String gift_id;

    /**
     * The API handle is taken once here and reused by both request methods.
     */
    public RankingSongLiModel(String gift_id, String type) {
        this.type = type;
        this.gift_id = gift_id;
        api = ApiManager.getInstance().getMainApi();
    }

    @Override
    protected Call<ResModel<RankSongLiEntity>> getModelCall() {
        //送礼资产榜

        return api.getGiftRankList(gift_id, type);
    }

    /**
     * Builds the call from its own arguments rather than the fields and does not enqueue it, so
     * the caller must execute or enqueue it.
     */
    public  Call<ResModel<RankSongLiEntity>> getSongliRankList(String gift_id, String type) {
        return api.getGiftRankList(gift_id, type);
    }
    @Override
    public boolean isEmpty() {
        // entity stays null until setData has run, so this check needs a loaded response first.
        return entity.size() == 0;
    }

    /**
     * Affects only the next getModelCall; data already held is unchanged.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<RankSongLiEntity> response) {
        // Replaces the held list whether or not isRefresh is set; response and its data must both
        // be non-null.
        entity = response.getData().getTop_gift();
    }
}
