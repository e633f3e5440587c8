/*
 * Gathers wish-list requests against the main API: creating a batch of wishes, deleting one by id
 * and querying a user's wishes. Unlike the callback-taking models here, these methods only build
 * the Retrofit call and return it, so the caller must enqueue or execute it. The BListModel hooks
 * are overridden, and map pulls wishBuildList out of the response data.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.entity.WishBuildEntity;

import java.util.List;

import retrofit2.Call;

/***
 * 创建愿望
 ***/
public class WishBuilderModel extends BListModel<WishBuildEntity, WishBuild> {
    public WishBuilderModel(List<WishBuild> list) {
        super(list);
    }

    @Override
    protected Call<ResModel<WishBuildEntity>> getModelCall() {
        return null;
    }

    //创建心愿单
    public Call<ResModel<List<ResMsg>>> buildWish(List<WishBuild> wishBuildList) {
        Call<ResModel<List<ResMsg>>> call = ApiManager.getInstance().getMainApi().createWish(wishBuildList);
        return call;
    }

    //删除心愿单
    public Call<ResModel<ResMsg>> delWish(String wishingWellId, String actId) {
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMainApi().deleteWishById(wishingWellId);
        return call;
    }

    //查詢心愿单
    public Call<ResModel<List<WishBuild>>> getWishBuilders(String userId) {
        Call<ResModel<List<WishBuild>>> call = ApiManager.getInstance().getMainApi().getWishesByUserId(userId);
        return call;
    }


    @Override
    protected List<WishBuild> map(ResModel<WishBuildEntity> t) {
        // Requires the response to carry data; if getData() returned null, reading wishBuildList
        // would throw a NullPointerException.
        return t.getData().wishBuildList;
    }
}
