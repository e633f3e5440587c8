/*
 * Loads a user's level through LiveRoomModel, and a text from the social API's online-customer
 * endpoint, and shows the results on a UserLevelView held in its own field. That field is cleared
 * in onDisconnected, and every callback checks it before use. Only the level request is stored for
 * cancelRequest; the recharge-info request is registered through addCall instead.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class UserLevelPresenter extends BasePresenter<BaseView> {

    private UserLevelView userLevelView;
    private LiveRoomModel model;
    private Call call;


    public UserLevelPresenter(UserLevelView view) {
        super(view);
        userLevelView = view;
        model = new LiveRoomModel();
    }

    /**
     * The view field is nulled after the base teardown, so any callback that arrives later skips
     * its view updates.
     */
    @Override
    public void onDisconnected() {
        super.onDisconnected();
        userLevelView = null;
    }

    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * Turns loading on, then passes the returned string to showToast. A failure only clears
     * loading and shows no message.
     */
    public void loadRechargeInfo(){
        if(userLevelView!=null){
            userLevelView.setLoading(true);
        }
        // This local variable shadows the call field, so cancelRequest does not reach this
        // request.
        Call<ResModel<String>> call = ApiManager.getInstance().getSocialApi().getOnlineCustomer();
        call.enqueue(new ResModelCallback2<String>() {
            @Override
            public void onError(Throwable t) {
                if(userLevelView != null){
                    userLevelView.setLoading(false);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (userLevelView != null) {
                    userLevelView.setLoading(false);
                    userLevelView.showToast(msg);
                }
            }
        });
        addCall(call);

    }

    /**
     * Overwrites call. If a second load starts before the first returns, only the newer request
     * can be cancelled. This request is not passed to addCall.
     */
    public void loadUserLevel(String serverId) {
        call = model.getUserLevel(serverId, new ResModelCallback<UserInfoLevelEntity>() {
            @Override
            public void onError(Throwable t) {
                // The failure toast and log run even after the view has been cleared.
                ToastUtils.showFail(t.getMessage());
                LogUtils.log("getUserLevel Entity t:" + t);
            }

            @Override
            public void onSuccess(UserInfoLevelEntity data, String msg) {
                LogUtils.log("getUserLevel Entity:" + data);
                if(userLevelView != null){
                    userLevelView.showUserLevel(data);
                }
            }
        });
    }

    public interface UserLevelView extends BaseView{
        void showUserLevel(UserInfoLevelEntity data);
        void showToast(String msg);
    }
}
