/*
 * Loads one host's wishes through BListModel. Its list call is the main API's wishes-by-user
 * request for the stored host id, and its mapping returns the response data unchanged. It also
 * builds, without enqueuing, a reset call for one wish and activity id.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.WishBuild;

import java.util.List;

import retrofit2.Call;

/***
 * 心愿
 ***/
public class WishListModel extends BListModel<List<WishBuild>, WishBuild> {

    /**
     * Fixed at construction; every list load queries wishes for this id.
     */
    private String hostId;

    public WishListModel(String hostId, List<WishBuild> list) {
        super(list);
        this.hostId = hostId;
    }

    @Override
    protected Call<ResModel<List<WishBuild>>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getWishesByUserId(hostId);
    }

    @Override
    protected List<WishBuild> map(ResModel<List<WishBuild>> t) {
        return t.getData();
    }

    //重置心愿单
    public Call<ResModel<ResMsg>> resetWish(String wishId, String actId) {
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMainApi().resetWishById(wishId, actId);
        return call;
    }
}
