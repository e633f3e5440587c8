/*
 * Fetches data for an invitation chat screen and pushes it to an InviteView: activities, another
 * user's social profile, the current user's wealth, and an invitation request. Each method
 * enqueues one Retrofit call and registers it with addCall, and results reach the view only when
 * it is non-null. loadSocialUser keeps a requesting flag so at most one profile request is
 * outstanding at a time. Errors are handled per method: ignored, answered with a null profile, or
 * passed to ApiErrorHandler.
 */
package com.garribex.live.ui.trtc.presenter;

import android.annotation.SuppressLint;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.trtc.entity.IMWealthEntity;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

import retrofit2.Call;

public class InvitePresenter extends BasePresenter<InvitePresenter.InviteView> {
    /**
     * Set while a loadSocialUser request is pending, and cleared in both of its callbacks.
     */
    private boolean requesting;

    public InvitePresenter(InviteView view) {
        super(view);
    }

    public interface InviteView extends BaseView {
        void showUserInfo(SocialUserInfoEntity info);

        void showMessagesWithUser(IUIKitCallBack callBack, List<MessageInfo> data, SocialUserInfoEntity entity);

        void showActivities(List<ActivityListEntity> data);

        void showWealth(MessageInfo msg, IMWealthEntity wealth);
    }

    public void loadActivities(String activityType, String projectType) {
        Call<ResModel<List<ActivityListEntity>>> call = ApiManager.getInstance().getRootApi().getActivityList(activityType, projectType);
        call.enqueue(new ResModelCallback2<List<ActivityListEntity>>() {
            @Override
            public void onSuccess(List<ActivityListEntity> data) {
                if (InvitePresenter.this.view == null) {
                    return;
                }

                // Null or empty lists are dropped, so showActivities is only called with at least
                // one entry.
                if (data != null && data.size() > 0) {
                    ((InviteView) InvitePresenter.this.view).showActivities(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public void loadSocialUser(IUIKitCallBack callBack, List<MessageInfo> messages, String userId) {
        // A second call while one is pending does not queue. It answers at once with a null
        // profile, so the caller's callback and messages are still delivered.
        if (requesting) {
            if (view != null)
                view.showMessagesWithUser(callBack, messages, null);
            return;
        }
        requesting = true;
        Call<ResModel<SocialUserInfoEntity>> call = ApiManager.getInstance().getRootApi()
                .getSocialUserInfo(userId);
        call.enqueue(new ResModelCallback2<SocialUserInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showMessagesWithUser(callBack, messages, null);
                }
                // The flag is cleared after the view update on both paths, so a failed request
                // does not block later profile requests.
                requesting = false;
            }

            @Override
            public void onSuccess(SocialUserInfoEntity data) {
                if (view != null) {
                    view.showMessagesWithUser(callBack, messages, data);
                }
                requesting = false;
            }
        });
        addCall(call);
    }


    @SuppressLint("CheckResult")
    public void loadUserInfo(String anchorId) {
        Call<ResModel<SocialUserInfoEntity>> call = ApiManager.getInstance().getRootApi().getSocialUserInfo(anchorId);
        call.enqueue(new ResModelCallback2<SocialUserInfoEntity>() {
            @Override
            public void onSuccess(SocialUserInfoEntity data) {
                // A null profile is ignored, as are errors, so showUserInfo is only called with
                // data.
                if (data == null) {
                    return;
                }
                if (view != null) {
                    view.showUserInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public void loadWealth(MessageInfo msg) {
        // Wealth is requested for the logged-in user from UserSession, not for anyone tied to the
        // message. The message is only passed through so the view can pair it with the result.
        Call<ResModel<IMWealthEntity>> call = ApiManager.getInstance().getWealthApi().getWealthByUserId(UserSession.getInstance().getUserInfo().getUserId());
        call.enqueue(new ResModelCallback2<IMWealthEntity>() {
            @Override
            public void onError(Throwable e) {
                // Failures go to ApiErrorHandler, and the view gets no showWealth call.
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(IMWealthEntity data) {
                if (view != null) {
                    view.showWealth(msg, data);
                }
            }
        });
        addCall(call);
    }

    public void sendInvite(String customerId) {
        Call<ResModel<Object>> call = ApiManager.getInstance().getSocialApi().inviteCertification(customerId);
        call.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(Object data) {
                // Success shows the text 邀请成功 (invitation succeeded) through ToastUtils.showFail2.
                // The response body is not read.
                ToastUtils.showFail2("邀请成功");
            }
        });
        addCall(call);
    }

}
