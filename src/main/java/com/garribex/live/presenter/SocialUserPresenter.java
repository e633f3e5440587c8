/*
 * Fetches a social user's basic info through LiveRoomModel and passes it to the SocialUserInfoView
 * given at construction. That view is kept in its own typed field, apart from the base presenter's
 * view, and is cleared in onDisconnected. The latest call is held so cancelRequest can cancel it.
 * Failures show the exception message as a failure toast and are logged.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.SocialUserInfoView;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.utils.ResModelCallback;

import retrofit2.Call;

/**
 * 获取社交用户基本信息
 */
public class SocialUserPresenter extends BasePresenter<BaseView> {

    private SocialUserInfoView socialUserView;
    private LiveRoomModel model;
    /**
     * Holds only the most recent request. It is not passed to addCall here, so cancelRequest is
     * the way to stop it.
     */
    private Call call;

    public SocialUserPresenter(SocialUserInfoView view) {
        super(view);
        socialUserView = view;
        model = new LiveRoomModel();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Cleared after the base teardown, so any callback that arrives later finds socialUserView null.
        socialUserView = null;
    }

    /**
     * The field is nulled after cancelling, so a second cancel does nothing.
     */
    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public void loadSocialUserInfo(String userId) {
        call = model.getSocialUserInfo(userId, new ResModelCallback<SocialUserInfoEntity>() {
            @Override
            public void onError(Throwable t) {
                // Runs whether or not the view is still attached.
                ToastUtils.showFail(t.getMessage());
                LogUtils.log("getSocialUserInfo socialUserInfoEntity t:" + t);
            }

            @Override
            public void onSuccess(SocialUserInfoEntity data, String msg) {
                // The NullPointerException catch covers the case where onDisconnected has already
                // cleared socialUserView.
                try{
                    socialUserView.showSocialUserInfo(data);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }
        });
    }
}
