/*
 * Pages through members of a user's fan club from the main API, ten per request, building the
 * query as a string map.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class RealLoveGroupModel extends BListModel<RealLoveGroupFansEntity, RealLoveGroupFansEntity.ClubUserListBean> {

    private String f_uuid;

    public RealLoveGroupModel(String f_uuid, List<RealLoveGroupFansEntity.ClubUserListBean> data) {
        super(data);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<RealLoveGroupFansEntity>> getModelCall() {
        // The map carries the user id given at construction, a fixed size of "10", and the
        // inherited page counter as the current page. For example, on page 2 it sends current="2".
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", f_uuid);
        params.put("size", "10");
        params.put("current", String.valueOf(page));
        return ApiManager.getInstance().getMainApi().pageClubFansList(params);
    }

    @Override
    protected boolean ensureHasNext(ResModel<RealLoveGroupFansEntity> model, List<RealLoveGroupFansEntity.ClubUserListBean> data) {
        // Keeps the base class's next-page rule unchanged.
        return super.ensureHasNext(model, data);
    }

    @Override
    protected List<RealLoveGroupFansEntity.ClubUserListBean> map(ResModel<RealLoveGroupFansEntity> model) {
        // A null response or a null body maps to null rather than to an empty list.
        if (model != null && model.getData() != null) {
            return model.getData().getRecords();
        }
        return null;
    }
}
