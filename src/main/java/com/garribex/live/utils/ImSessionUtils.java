/*
 * Connects the signed-in user from UserSession to the IM SDK and the push service. After login
 * succeeds, the IM profile is filled from UserSession and a listener for forced logout and
 * signature expiry is added. Push registration then runs as its own chain: the device token goes
 * to the IM offline push config, and after that the notification channel is created. The friend
 * helpers wrap single-user add and check calls, adding toasts and a backend notice on top of the
 * SDK callbacks. The class holds no fields; all state lives in UserSession, PrefsCache and the SDK
 * singletons.
 */
package com.garribex.live.utils;

import android.text.TextUtils;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.AdminPushMsgEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

import com.garribex.lib.base.BaseConfig;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.session.PrefsCache;
import org.greenrobot.eventbus.EventBus;

public class ImSessionUtils {
    /**
     * Package-visible wrappers used by loginIm; each only forwards to a private method further
     * down.
     */
    static void loadSelfProfile() {
        fetchUserInfo();
    }
    static void syncSelfProfile() {
        updateSelfInfo();
    }
    /**
     * Called only when login succeeds; a failure is reported by toast and log, and the callback is
     * not called.
     */
    public interface LoginCallback {
        void onSuccess();
    }

    static void registerImListener() {
        addImEventListener();
    }
    /**
     * Receives the outcome of addFriend2; onError gets the SDK code and description after the
     * failure toast has been shown.
     */
    public interface FriendAddCallback {
        void onResult(V2TIMFriendOperationResult result);
        void onError(int code, String desc);
    }

    /**
     * Sends a one-way friend request to userId. On success it also asks the backend to push a
     * notice to the target using the current nickname, then toasts and calls back. The callback
     * may be null.
     */
    public static void addFriend2(String userId, final FriendAddCallback callback){
        V2TIMFriendAddApplication v2TIMFriendAddApplication = new V2TIMFriendAddApplication(userId);
        // 单向好友
        v2TIMFriendAddApplication.setAddType(1);
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // Runs only after the SDK accepts the request. The backend notice is sent without
                // waiting, so the toast and callback neither wait for it nor learn whether it
                // failed.
                sendAdminPushMsg(UserSession.getInstance().getUserInfo().getNickname()+"已将您添加为好友",userId);
                ToastUtils.showSuccess2(R.string.send_req_success);
                if(null != callback) {
                    callback.onResult(v2TIMFriendOperationResult);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showFail2(desc);
                if (null != callback) {
                    callback.onError(code, desc);
                }
            }
        });
    }
    /**
     * onResult gets the result for the one checked user. When the SDK returns an empty list or a
     * null entry, neither method is called.
     */
    public interface FriendCheckCallback {
        void onResult(V2TIMFriendCheckResult v2TIMFriendCheckResult);
        void onError(int code, String desc);
    }
    public static void checkFriend2(String userId, final FriendCheckCallback callback) {
        // The SDK call takes a list, so a one-element list is built here, and only element 0 of
        // the reply is used.
        List<String> users = new ArrayList<>();
        users.add(userId);
        // 双向好友
        V2TIMManager.getFriendshipManager().checkFriend(users, 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {

                if (v2TIMFriendCheckResults == null || v2TIMFriendCheckResults.size() == 0) {
                    LogUtils.error("checkSingleFriend() v2FriendCheckResults is null");
                    return;
                }
                V2TIMFriendCheckResult v2FriendCheckResult = v2TIMFriendCheckResults.get(0);
                if (v2FriendCheckResult != null) {
                    if (callback != null) {
                        callback.onResult(v2FriendCheckResult);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onError(i, s);
                }

            }
        });
    }
    private static void fetchUserInfo() {
        // Passing a null callback means the fetched profile is not handed back to this class; the
        // call only starts ProfileManager's lookup for the current user id.
        ProfileManager.getInstance().getUserInfoByUserId(UserSession.getInstance().getUserInfo().getUserId(), null);
    }

    /**
     * 注册推送
     */
    public static void registerPush() {
        XGPushManager.registerPush(LiveApplication.getInstance(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log("TPush", "注册成功，设备token为：" + data);
                // Pairs the device token returned by registration with the id from
                // PushChannelUtils.getPushId. That id is 0 on a ROM that getPushId does not
                // recognise.
                V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(PushChannelUtils.getPushId(), data.toString());

                V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // The channel is created only after the IM SDK has accepted the offline
                        // push config.
                        PushChannelUtils.createNotificationChannel(LiveApplication.getInstance());

                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtils.log("offline", "error:" + s);
                    }
                });
                // Binds the user id to push only when the push preference in PrefsCache is on;
                // both outcomes of the bind are ignored.
                if (PrefsCache.getInstance().isPush()) {
                    XGPushManager.clearAndAppendAccount(LiveApplication.getInstance(), UserSession.getInstance().getUserId2(), new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                        }
                    });
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }
    public static void sendAdminPushMsg(String content, String receiveId) {
        // Asks the backend to deliver content to receiveId. Success and failure are only logged,
        // so callers get no result.
        ApiManager.getInstance().getSocialApi().pushMsg(content, receiveId).enqueue(new ResModelCallback2<AdminPushMsgEntity>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.error("pushMsg error:" + t);
            }

            @Override
            public void onSuccess(AdminPushMsgEntity adminPushMsgEntity) {
                LogUtils.debug("pushMsg error:" + adminPushMsgEntity);
            }

        });
    }
    private static void addImEventListener(){
        // Force-offline and signature expiry both show a reason toast and then post a new
        // BaseConfig on EventBus. That event is the only signal the rest of the app receives for
        // either case.
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                ToastUtils.showFail(R.string.login_another_device);
                EventBus.getDefault().post(new BaseConfig());
            }
            @Override
            public void onUserSigExpired() {
                ToastUtils.showFail(R.string.login_expired);
                EventBus.getDefault().post(new BaseConfig());
            }
        });
    }
    /**
     * Logs in with the user id and signature held by UserSession. On success the profile is loaded
     * and pushed, listeners are registered and the device registers for push before the caller is
     * notified.
     */
    public static void loginIm(LoginCallback callback) {
        TUIKit.login(UserSession.getInstance().getUserId2(), UserSession.getInstance().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                // The SDK callback may arrive off the main thread, so the toast is posted to the
                // UI thread through BackgroundTasks.
                BackgroundTasks.getInstance().runOnUiThread(() -> ToastUtils.showFail("登录失败, errCode = " + errCode + ", errInfo = " + errInfo));
                LogUtils.info( "imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);
            }

            @Override
            public void onSuccess(Object data) {
                // These steps run in order, but each SDK call inside them is asynchronous. The
                // caller's onSuccess can therefore fire before the profile update or push
                // registration has finished.
                ImSessionUtils.loadSelfProfile();
                ImSessionUtils.syncSelfProfile();
                ImSessionUtils.registerImListener();
                registerPush();
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }
    /**
     * Unlike updateSelfInfo, this always prefixes the AppConfig domain without checking for http,
     * and sends only the face URL. On success, the TUIKit config gets that same combined URL.
     */
    public static void updateFaceUrl(){
        final V2TIMUserFullInfo v2TIMUserFullInfo =new V2TIMUserFullInfo();
        UserInfoDetailEntity userInfoDetailEntity = UserSession.getInstance().getUserInfo();
        v2TIMUserFullInfo.setFaceUrl(AppConfig.getQiniuDomain()+userInfoDetailEntity.getFaceUrl());
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.info( "modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(AppConfig.getQiniuDomain()+userInfoDetailEntity.getFaceUrl());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.error( "modifySelfProfile err code = " + code + ", desc = " + desc);
            }
        });
    }
    private static void updateSelfInfo() {
        final V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        final UserInfoDetailEntity userInfoDetailEntity = UserSession.getInstance().getUserInfo();
        final String faceUrl = userInfoDetailEntity.getFaceUrl();
        // A relative path gets the domain prefixed; for example avatar/1.png becomes domain +
        // avatar/1.png. An https URL passes through unchanged because it starts with http. An
        // empty value yields just the domain.
        if (TextUtils.isEmpty(faceUrl) || !faceUrl.startsWith("http")) {
            v2TIMUserFullInfo.setFaceUrl(AppConfig.getQiniuDomain() + faceUrl);
        } else {
            v2TIMUserFullInfo.setFaceUrl(faceUrl);
        }
        // Also gives TUIKit the same domain to use as its image URL base.
        TUIKit.setImgURL(AppConfig.getQiniuDomain());
        v2TIMUserFullInfo.setNickname(userInfoDetailEntity.getNickname());
        // 2 女, 1 男
        v2TIMUserFullInfo.setGender(UserSession.isFemaleGender(userInfoDetailEntity.getGender()) ? 2 : 1);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.info( "modifySelfProfile success");
                // The local TUIKit config is updated only after the server accepts the change, so
                // the face and nickname shown in the UI match what the IM profile holds.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(userInfoDetailEntity.getNickname());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.error( "modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtils.showFail2("update selfInfo Error" + " code = " + code + ", desc = " + desc);
            }
        });
    }

}
