/*
 * Runs the user-card actions of a live room through LiveRoomModel: block, forbid, load a user's
 * card, set admin or control, and a share task. Each method keeps its returned Call in a dedicated
 * field and also passes it to addCall, so cancelRequest can cancel and clear the seven tracked
 * calls. Results go to userCardView, success toasts, ApiErrorHandler or a callback supplied by the
 * caller. Which constructor is used decides whether userCardView exists at all.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.UserCardInfoView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class LiveRoomPresenter extends BasePresenter<BaseView> {
    /**
     * Tracks the loadUserInfo request; blockUser keeps its call in blackListCall instead.
     */
    Call blackCall;
    Call userInfoByIdCall;
    Call shareCall;
    Call forbidCall;
    Call blackListCall;
    Call setAdminCall;
    Call setControlCall;
    LiveRoomModel model;
    /**
     * The same object as the base view when built with a UserCardInfoView; null for the BaseView
     * constructor.
     */
    UserCardInfoView userCardView;
    public LiveRoomPresenter(UserCardInfoView view){
        super(view);
        this.userCardView = view;
        model = new LiveRoomModel();
    }

    @Override
    public void onDisconnected() {
        // userCardView is cleared after the base disconnect, so late responses skip the card updates
        // guarded by userCardView checks.
        super.onDisconnected();
        this.userCardView = null;
    }

    @Override
    public void cancelRequest() {
        if (blackCall != null){
            blackCall.cancel();
            blackCall = null;
        }
        if (userInfoByIdCall != null){
            userInfoByIdCall.cancel();
            userInfoByIdCall = null;
        }
        if (shareCall != null){
            shareCall.cancel();
            shareCall = null;
        }
        if (forbidCall != null){
            forbidCall.cancel();
            forbidCall = null;
        }
        if (blackListCall != null){
            blackListCall.cancel();
            blackListCall = null;
        }
        if (setAdminCall != null){
            setAdminCall.cancel();
            setAdminCall = null;
        }
        if (setControlCall != null){
            setControlCall.cancel();
            setControlCall = null;
        }
    }

    public void blockUser(String userid, int type){
        // On success the server message is wrapped in a ResMsg for showUserCardRefresh and shown
        // as a toast, both only while userCardView is set; a failure goes only to ApiErrorHandler.
        blackListCall = model.blackUser(userid, type, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (userCardView != null) {
                    ResMsg r = new ResMsg();
                    r.setMsg(msg);
                    userCardView.showUserCardRefresh(r);
                    ToastUtils.showSuccess2(msg);
                }
            }
        });
        addCall(blackListCall);
    }

    public void forbidUser(String userid, String roomid, int which, int forbidTime, ResModelCallback2<ResMsg> callback){
        // Unlike the other methods, the toast always shows on success, and the outcome is
        // forwarded to the optional callback: an error after ApiErrorHandler has run, and a
        // success as a ResMsg that carries the server message. A null callback is allowed.
        forbidCall = model.forbidUser(userid, roomid, which, forbidTime, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
                if (callback != null){
                    callback.onError(throwable);
                }
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                ToastUtils.showSuccess2(msg);
                if (callback != null){
                    ResMsg m = new ResMsg();
                    m.setMsg(msg);
                    callback.onSuccess(m);
                }
            }
        });
        addCall(forbidCall);
    }
    public void loadUserInfoById(String userid){
        // Passes userid as both arguments of getUserInfoOnDialog, whereas loadUserInfo passes a
        // roomid as the second argument.
        userInfoByIdCall = model.getUserInfoOnDialog(userid, userid, new ResModelCallback2<UserCardEntity>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
                // Loading is switched off only on failure and the success path leaves it alone;
                // the card tip also needs userCardView to be non-null.
                if (view != null){
                    view.setLoading(false);
                    if (userCardView != null){
                        userCardView.showUserCardTip(throwable.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(UserCardEntity entity) {
                if (userCardView != null){
                    userCardView.showUserCardUpdate(entity);
                }
            }
        });
        addCall(userInfoByIdCall);
    }
    public void loadUserInfo(String userId, String roomid){
        // Same model call as loadUserInfoById, but a success goes to showUserCard instead of
        // showUserCardUpdate, and a failure shows no card tip.
        blackCall = model.getUserInfoOnDialog(userId, roomid, new ResModelCallback2<UserCardEntity>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(UserCardEntity entity) {
                if (userCardView != null){
                    userCardView.showUserCard(entity);
                }
            }
        });
        addCall(blackCall);
    }

    /**
     * The toast shows even after userCardView is cleared. The server message is delivered through
     * showUserCardFailure.
     */
    public void setAdmin(String adminId, String userId, int type){
        // A failure goes only to ApiErrorHandler; no view method is called.
        setAdminCall = model.setadmin(adminId, userId, type, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                ToastUtils.showSuccess2(msg);
                if (userCardView != null){
                    ResMsg r = new ResMsg();
                    r.setMsg(msg);
                    userCardView.showUserCardFailure(r);
                }
            }
        });
        addCall(setAdminCall);
    }

    /**
     * The toast shows even after userCardView is cleared. The server message is delivered through
     * showUserCardError.
     */
    public void setControl(String adminId, String userId, int type){
        // A failure goes only to ApiErrorHandler; no view method is called.
        setControlCall = model.setcontrol(adminId, userId, type, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                ToastUtils.showSuccess2(msg);
                if (userCardView != null){
                    ResMsg r = new ResMsg();
                    r.setMsg(msg);
                    userCardView.showUserCardError(r);
                }
            }
        });
        addCall(setControlCall);
    }

    public void shareTask(String userId){
        // Shows a toast with the server message on success and touches no view, so it behaves the
        // same under either constructor.
        shareCall = model.shareTask(userId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                ToastUtils.showSuccess2(msg);
            }
        });
        addCall(shareCall);
    }

    /**
     * Leaves userCardView null, so every update guarded by userCardView is skipped.
     */
    public LiveRoomPresenter(BaseView view) {
        // Builds its own LiveRoomModel as the other constructor does, so every request method
        // still runs.
        super(view);
        model = new LiveRoomModel();
    }
}
