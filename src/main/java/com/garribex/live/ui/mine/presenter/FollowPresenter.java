/*
 * Sends one state change for a user package item through wearOrnament and echoes the requested
 * state to FollowView on success. Loading shows while the call runs.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.mvp.FollowView;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class FollowPresenter extends BasePresenter<FollowView> {
    public FollowPresenter(FollowView view) {
        super(view);
    }

    /**
     * true is sent as "0" and false as "1". On success the view receives the same state unchanged,
     * and goodsType is not used.
     */
    public void toggleFollow(String userPackageId,boolean state,String goodsType){
        view.setLoading(true);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getWealthApi().wearOrnament(userPackageId, state?"0":"1");
        call.enqueue(new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            public void onSuccess(ResMsg resMsg) {
                view.setLoading(false);
                view.setFollowState(userPackageId,state);
            }
        });
    }
}
