/*
 * Pages through the current user's travel routes, filtered by an optional keyword. getModelCall
 * builds each page request, and map pulls the route list out of the response. addRoute is a
 * separate request that adds one route for the same user.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.AnchorTravelLineEntity;
import com.garribex.live.ui.live.entity.RouteListEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class AddRouteModel extends BListModel<RouteListEntity, AnchorTravelLineEntity> {

    /**
     * Read on every page request, so a change takes effect on the next load.
     */
    private String keyWord;

    public AddRouteModel(List<AnchorTravelLineEntity> mList) {
        super(mList);
    }

    @Override
    protected Call<ResModel<RouteListEntity>> getModelCall() {
        // page comes from BListModel and the page size is fixed at 10. The user id is read from
        // the session each time.
        Call<ResModel<RouteListEntity>> modelCall = ApiManager.getInstance().getActivityIndexApi().pageRouteList(page, 10, keyWord, UserSession.getInstance().getUserInfo().getUserId());
        return modelCall;
    }

    @Override
    protected List<AnchorTravelLineEntity> map(ResModel<RouteListEntity> entityResModel) {
        return entityResModel.getData().getRouteList();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Call addRoute(String anchorTravelId, ResModelCallback2<ResMsg> resModelCallback) {
        Call<ResModel<ResMsg>> modelCall = ApiManager.getInstance().getActivityIndexApi().addRoute(anchorTravelId, UserSession.getInstance().getUserInfo().getUserId());
        // The call is enqueued before it is returned, so the caller gets a request already in
        // flight that it can cancel.
        modelCall.enqueue(resModelCallback);
        return modelCall;
    }
}
