/*
 * Loads hot tags by asking the root API's dictionary endpoint for type hot_tags, enqueuing the
 * call with the caller's callback and returning it so it can be cancelled.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.live.entity.AnchorLabel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class HotTagsModel {

    MainApi api = ApiManager.getInstance().getMainApi();

    public Call<ResModel<List<AnchorLabel>>> loadHotTags(Callback<ResModel<List<AnchorLabel>>> callback) {
        Call<ResModel<List<AnchorLabel>>> call = ApiManager.getInstance().getRootApi().getDictByType("hot_tags");
        call.enqueue(callback);
        return call;
    }


}
