/*
 * Drives every login route of the login screen and turns each into one signed-in session. The
 * phone routes (loginByCode, loginByPhone, loginWithThirdToken) and the third-party routes (QQ,
 * WeChat, DouYin) each end with a LoginTokenEntity. handleLoginToken puts that token into
 * HeaderHelper, fetches the profile, saves it through saveLoginSession and sends the view to
 * goFillInfo or goHome. The third-party routes first store nickname, gender and avatar as drafts
 * in UserSession. They then ask the server whether the account is bound, and either call
 * performLogin or hand all values back through onNeedBindAccount. Most requests go through
 * addCall, and a few are also kept in fields that cancelRequest cancels.
 */
package com.garribex.live.ui.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.config.entity.ConfigEntity;
import com.garribex.live.ui.user.LoginTokenEntity;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.entity.DouYinUserInfoEntity;
import com.garribex.live.ui.user.entity.LoginDouYinTokenEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.user.model.UserAccountModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.ResponseCallback;
import com.garribex.lib.utils.ToastUtils;
import com.levylin.lib.net.exception.ResponseException;
import com.brivirix.interfaces.QQLoginCallback;
import com.brivirix.qq.QQLoginManager;
import com.brivirix.model.QQLoginInfo;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.brivirix.share.weichat.WeiChatAuthService;
import com.brivirix.share.weichat.WeiChatLoginManager;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件描述：登录Presenter
 */

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    /**
     * 发送验证码请求
     */
    private Call smsCall;
    /**
     * 提交登录信息请求
     */
    private Call phoneLoginCall;
    /**
     * Holds the latest performLogin request so cancelRequest can cancel it.
     */
    private Call thirdLoginCall;
    /**
     * Shared by handleLoginToken, loginWithThirdToken and checkNewUser; each overwrites it, so
     * cancelRequest only reaches the most recent of those three requests.
     */
    private Call loginCall;
    /**
     * QQ登录管理类
     */
    private QQLoginManager qqLoginManager;
    /**
     * 微信登录管理类
     */
    private WeiChatLoginManager weChatLoginManager;
    /**
     * Created on the first loginWithWeChat call and kept; its user-info callback is registered
     * only at that time.
     */
    private WeiChatAuthService weChatLoginHelper;
    /**
     * The main-looper handler and the runnable it posts are created lazily in the WeChat onStart
     * callback and kept, so onDisconnected can remove a loading update that is still queued.
     */
    private Handler handler;
    private Runnable pendingRunnable;
    /**
     * Supplies the user-info, token, registration, SMS and new-user requests; every Call it
     * returns here is stored in a field and passed to addCall.
     */
    private UserAccountModel loginModel;

    /**
     * Screen callbacks; the presenter only invokes them after checking that view is non-null.
     */
    public interface LoginView extends BaseView {
        void onLoginError(String msg);

        /**
         * 新用户检测成功
         *
         * @param entity
         */
        void onNewUserChecked(CheckNewUserEntity entity, String phone);

        /**
         * 三方账号未绑定
         */
        void onNeedBindAccount(String openId, String access_token, String dy, String inviteCode,
                               String anchorCode, String channel, String... data);

        /**
         * 登录成功，跳转到首页
         */
        void goHome();

        /**
         * Called after a successful login when the profile's isFillInfo is false; goHome is used
         * otherwise.
         */
        void goFillInfo();

        /**
         * Receives back the same View that was passed to fetchConfig, after the configs have been
         * stored.
         */
        void getConfigSuccess(View viewById);

        /**
         * Sent when the QQ login reports a cancel.
         */
        void onLoginCancel();

        /**
         * Sent when the QQ login or the WeChat auth service reports an error.
         */
        void onThirdLoginError();
    }

    /**
     * loginModel must be non-null, since the token, registration, profile, SMS and new-user paths
     * all call it.
     */
    public LoginPresenter(LoginView view, UserAccountModel loginModel) {
        super(view);
        this.loginModel = loginModel;
    }

    /**
     * 获取抖音用户信息
     *
     * @param openId
     * @param accessToken
     */
    private void fetchDouYinUserInfo(String openId, String accessToken) {
        // Runs after loginWithDouYinCode has exchanged the code for a token; loading stays on
        // through the bind check and is only turned off here on error.
        ResponseCallback<ResModel<DouYinUserInfoEntity>> callback = new ResponseCallback<ResModel<DouYinUserInfoEntity>>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(e);
                }
            }

            @Override
            public void onSuccess(ResModel<DouYinUserInfoEntity> response) {
                if (view != null) {
                    DouYinUserInfoEntity entity = response.getData();

                    // Login style and device id header are set before the bind check, so they are
                    // in place even if the account turns out to be unbound.
                    PrefsCache.getInstance().setLoginStyle("DOUYIN");
                    HeaderHelper.getInstance().setUdid(PrefsCache.getInstance().getUdid());
                    UserSession.getInstance().setDraftThird(entity.getAvatar());
                    // Gender is remapped: "1" is stored as "0", and any other value, null
                    // included, is stored as "1".
                    UserSession.getInstance().setDraftSecond("1".equals(entity.getGender()) ? "0" : "1");
                    UserSession.getInstance().setDraftFirst(entity.getNickname());

                    String inviteCode = PrefsCache.getInstance().getInviteCode();
                    String anchorCode = PrefsCache.getInstance().getAnchorCode();
                    // The two trailing values are nickname then union id. checkDouYinBindAndLogin
                    // reads index 1 for the bind query and forwards both values to performLogin.
                    checkDouYinBindAndLogin(openId, accessToken, "DOUYIN", inviteCode, anchorCode, null,
                            entity.getNickname(), entity.getUnion_id());
                }
            }
        };
        Call<ResModel<DouYinUserInfoEntity>> call = ApiManager.getInstance().getOpenPlatformApi().getDouYinUserInfo(openId, accessToken);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * 检测用户抖音账号是否绑定成功
     *
     * @param openId
     * @param accessToken
     * @param thirdLoginType
     * @param inviteCode
     * @param anchorCode
     * @param channelCode
     * @param data
     */
    private void checkDouYinBindAndLogin(String openId, String accessToken,
                                         String thirdLoginType, String inviteCode, String anchorCode,
                                         String channelCode, String... data) {
        // data must hold at least two values. data[1] goes with the openId to the bound query and
        // data[0] and data[1] go to performLogin. With fewer values, building the call below
        // throws ArrayIndexOutOfBoundsException.
        ResModelCallback2<Boolean> callback = new ResModelCallback2<Boolean>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(Boolean isBound) {
                if (view == null) {
                    return;
                }
                // A bound account logs in straight away. Otherwise loading is left on and the view
                // gets every value back through onNeedBindAccount so it can start binding.
                if (isBound) {
                    performLogin(openId, accessToken,
                            thirdLoginType, inviteCode, anchorCode, channelCode, data[0], data[1]);
                } else {
                    view.onNeedBindAccount(openId, accessToken, thirdLoginType, inviteCode, anchorCode, channelCode, data);
                }
            }
        };

        // 检测抖音账号绑定
        Call<ResModel<Boolean>> call = ApiManager.getInstance().getUserApi().isDouyinBound(openId, data[1]);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * 保存登录返回的用户信息，非首次登录时保留本地记录的签到时间
     */
    static UserInfoDetailEntity saveLoginSession(LoginTokenEntity tokenEntity, UserInfoDetailEntity user) throws Exception {
        // The tokens are copied from the token response into the user before the user is put into
        // UserSession, so the session copy and any saved copy both carry them.
        user.setToken(tokenEntity.getAccess_token());
        user.setRefreshToken(tokenEntity.getRefresh_token());
        UserSession.getInstance().setUserId(user.getUserId());
        UserSession.getInstance().setHasLogin(true);
        UserSession.getInstance().setBindPhone(user.isBindPhone());
        UserSession.getInstance().setUserInfo(user);
        UserSession.getInstance().setNewUser(user.isFirstLogin());
        // Only returning users with a non-empty id are written to the local database; a
        // first-login user is kept in UserSession only.
        if (!TextUtils.isEmpty(user.getUserId()) && !user.isFirstLogin()) {
            UserInfoDetailDao userDao = new UserInfoDetailDao();
            UserInfoDetailEntity localUser = userDao.findByUserId(user.getUserId());
            // A stored sign-in time of 0 counts as unset. For example, a local 1700 overrides the
            // server value, while a local 0 keeps whatever the server sent.
            if (localUser != null && localUser.getSignIntTime() != 0L) {
                user.setSignIntTime(localUser.getSignIntTime());
            }
            userDao.save(user);
        }
        return user;
    }

    /**
     * Wraps saveLoginSession in a one-item Flowable. With no scheduler it runs on the subscribing
     * thread at subscribe time, and the checked Exception that saveLoginSession declares reaches
     * the subscriber's error consumer.
     */
    private Flowable<UserInfoDetailEntity> buildLoginObservable(UserInfoDetailEntity entity, LoginTokenEntity tokenEntity) {
        return Flowable.just(entity).map(user -> saveLoginSession(tokenEntity, user));
    }

    /**
     * 处理登录Token
     *
     * @param entity
     */
    public void handleLoginToken(LoginTokenEntity entity) {
        // The login-token flag and both tokens are written into HeaderHelper before fetchUserInfo
        // is issued at the end of this method.
        HeaderHelper.getInstance().setLoginToken(true);
        HeaderHelper.getInstance().setToken(entity.getAccess_token());
        // The gift sync starts for every token received, even if the profile request below later
        // fails.
        GiftService.startGiftSync(LiveApplication.getInstance(), new Intent());
        HeaderHelper.getInstance().setRefreshToken(entity.getRefresh_token());
        ResModelCallback2<UserInfoDetailEntity> callback = new ResModelCallback2<UserInfoDetailEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onLoginError(e.getMessage());
                }
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(UserInfoDetailEntity response) {
                // UserSession gets the tokens only after the profile arrives. A profile error
                // leaves HeaderHelper holding the new tokens while UserSession keeps its old ones,
                // and a failure while saving the session is only printed.
                UserSession.getInstance().setToken(entity.getAccess_token());
                UserSession.getInstance().setRefreshToken(entity.getRefresh_token());
                // 建立会话
                buildLoginObservable(response, entity).subscribe(user -> routeUser(response, user),
                        throwable -> throwable.printStackTrace());
            }

            // response and entity are the same object, because saveLoginSession returns the user
            // it was given; the fill-info flag alone picks goFillInfo or goHome.
            private void routeUser(UserInfoDetailEntity response, UserInfoDetailEntity entity) throws Exception {
                if (view == null) {
                    return;
                }
                if (!response.isFillInfo()) {
                    view.goFillInfo();
                } else {
                    view.goHome();
                }
            }
        };
        // Replaces whatever request loginCall held before, so that earlier one is no longer
        // reachable from cancelRequest.
        loginCall = loginModel.fetchUserInfo(callback);
        addCall(loginCall);
    }

    /**
     * 第一步: 获取QQ的unionId
     *
     * @param openId
     * @param access_token
     * @param thirdLoginType
     * @param inviteCode
     * @param anchorCode
     * @param channelCode
     * @param data
     */
    public void fetchQqUnionId(String openId, String access_token, String thirdLoginType,
                               String inviteCode, String anchorCode,
                               String channelCode, String... data) {

        // The reply is text rather than plain JSON. The object is cut out from the first "{" to
        // the last ")" and every parenthesis is then removed. For example, a body of cb(
        // {"unionid":"u1"} ); becomes {"unionid":"u1"} with a trailing space before parsing.
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    //解析返回的Json
                    Pattern pattern = Pattern.compile("\\{.*\\)");
                    Matcher matcher = pattern.matcher(response.body());
                    matcher.find();
                    String json = matcher.group(0).replaceAll("\\(|\\)", "");
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
                    String unionId = jsonObject.getString("unionid");
                    // Forwards the nickname and the parsed union id as data[0] and data[1], the
                    // order checkQqBindAndLogin expects, with the type fixed to "QQ".
                    checkQqBindAndLogin(openId, access_token, "QQ", inviteCode, anchorCode, channelCode, data[0], unionId);
                } else {
                    // A non-success HTTP reply or an empty body is only printed here; loading is
                    // left as it was.
                    handleFailure(new ResponseException(response));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                }
                t.printStackTrace();
                ToastUtils.showFail(t.getMessage());
            }

            public void handleFailure(Throwable t) {
                t.printStackTrace();
            }
        };
        // The base address comes from the live.qq.api system property when it is set, otherwise
        // from the built-in default, with oauth2.0/me appended. This request is not passed to
        // addCall.
        Call<String> unionIdCall = ApiManager.getInstance().getShopApi()
                .getUnionId(System.getProperty("live.qq.api", "https://graph.qq.com/") + "oauth2.0/me", access_token, 1);
        unionIdCall.enqueue(callback);
    }

    /**
     * 第二步：检查qq绑定并登录
     *
     * @param openId
     * @param access_token
     * @param thirdLoginType
     * @param inviteCode
     * @param anchorCode
     * @param channelCode
     * @param data
     */
    public void checkQqBindAndLogin(String openId, String access_token, String thirdLoginType,
                                    String inviteCode, String anchorCode,
                                    String channelCode, String... data) {
        // Same contract as the DouYin check: data[1], the union id, goes to the bound query, and
        // at least two values are required.
        ResModelCallback2<Boolean> callback = new ResModelCallback2<Boolean>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(Boolean isBound) {
                if (view == null) {
                    return;
                }
                // A bound account goes to performLogin; an unbound one hands every value to the
                // view with loading still on.
                if (isBound) {
                    performLogin(openId, access_token, thirdLoginType, inviteCode, anchorCode, channelCode, data[0], data[1]);
                } else {
                    view.onNeedBindAccount(openId, access_token, thirdLoginType, inviteCode, anchorCode, channelCode, data);
                }
            }
        };

        Call<ResModel<Boolean>> call = ApiManager.getInstance().getUserApi().isQqBound(openId, data[1]);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * 检测微信绑定并且登录
     *
     * @param openId
     * @param access_token
     * @param thirdLoginType
     * @param inviteCode
     * @param anchorCode
     * @param channelCode
     * @param data
     */
    public void checkWeChatBindAndLogin(String openId, String access_token, String thirdLoginType,
                                        String inviteCode, String anchorCode,
                                        String channelCode, String... data) {
        // data[1] is sent with the openId to the bound query, so at least two values are required,
        // as in the other bind checks.
        ResModelCallback2<Boolean> callback = new ResModelCallback2<Boolean>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(Boolean isBound) {
                if (view == null) {
                    return;
                }
                if (isBound) {
                    // performLogin receives "WX" here whatever thirdLoginType was passed, while
                    // onNeedBindAccount gets the passed value.
                    performLogin(openId, access_token, "WX", inviteCode, anchorCode, channelCode, data[0], data[1]);
                } else {
                    view.onNeedBindAccount(openId, access_token, thirdLoginType, inviteCode, anchorCode, channelCode, data);
                }
            }
        };

        Call<ResModel<Boolean>> call = ApiManager.getInstance().getUserApi().isWxBound(openId, data[1]);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * 使用抖音快捷登录
     *
     * @param code
     */
    public void loginWithDouYinCode(String code) {
        // Without a network only a toast is shown and nothing is sent, so loading is never turned
        // on.
        if (!NetworkUtils.isNetworkAvailable(LiveApplication.getInstance())) {
            ToastUtils.showFailRes(R.string.network_error_hint);
        } else {
            if (view != null) {
                view.setLoading(true);
            }
            ResponseCallback<ResModel<LoginDouYinTokenEntity>> callback = new ResponseCallback<ResModel<LoginDouYinTokenEntity>>() {
                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.setLoading(false);
                        ApiErrorHandler.handleError(e);
                    }
                }

                @Override
                public void onSuccess(ResModel<LoginDouYinTokenEntity> response) {
                    if (view != null) {
                        LoginDouYinTokenEntity entity = response.getData();
                        String access_token = entity.getAccess_token();
                        String open_id = entity.getOpen_id();
                        //抖音登录成功，获取用户头像等信息
                        fetchDouYinUserInfo(open_id, access_token);
                    }
                }
            };
            // The code is exchanged through a form-encoded authorization_code grant that carries
            // the app key and secret from AppConfig. On success the open id and access token are
            // passed on to fetchDouYinUserInfo.
            FormBody form = new FormBody.Builder()
                    .add("client_secret", AppConfig.getDouyinSecret())
                    .add("code", code)
                    .add("grant_type", "authorization_code")
                    .add("client_key", AppConfig.getDouyinAppKey())
                    .build();
            Call<ResModel<LoginDouYinTokenEntity>> call = ApiManager.getInstance().getOpenPlatformApi().requestDouYinAccessToken(form);
            call.enqueue(callback);
            addCall(call);
        }
    }

    /**
     * 使用qq登录
     */
    public void loginWithQq(final Activity activity, final String inviteCode, final String anchorCode,
                            final String channelCode) {

        // Each call replaces any earlier manager, and onActivityResult forwards results to
        // whichever manager is current.
        qqLoginManager = new QQLoginManager(activity.getApplicationContext(), activity);
        qqLoginManager.login(new QQLoginCallback() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onThirdLoginError();
                }
            }

            @Override
            public void onSuccess(QQLoginInfo info) {
                // Unlike the WeChat and DouYin routes, the gender from QQ is stored unchanged.
                PrefsCache.getInstance().setLoginStyle("QQ");
                HeaderHelper.getInstance().setUdid(PrefsCache.getInstance().getUdid());
                UserSession.getInstance().setDraftFirst(info.getNickname());
                UserSession.getInstance().setDraftSecond(info.getGender());
                UserSession.getInstance().setDraftThird(info.getFigureurl_qq_2());
                // Only the nickname is passed as extra data; fetchQqUnionId appends the union id
                // as the second value.
                fetchQqUnionId(info.getOpenId(), info.getAccess_token(), "QQ", inviteCode,
                        anchorCode, channelCode, info.getNickname());
            }

            @Override
            public void onCancel() {
                if (view != null) {
                    view.onLoginCancel();
                }
            }
        });
    }

    /**
     * 使用微信登录
     *
     * @param context
     * @param inviteCode
     * @param anchorCode
     */
    public void loginWithWeChat(Context context, final String inviteCode, final String anchorCode,
                                final String channelCode) {
        //1.微信登录
        weChatLoginManager = new WeiChatLoginManager(context.getApplicationContext());
        // login() starts on every call, but the user-info callback below is attached only while
        // weChatLoginHelper is null. Its captured inviteCode, anchorCode and channelCode are
        // therefore the ones from the call that created the helper.
        weChatLoginManager.login();
        //获取用户信息
        if (weChatLoginHelper == null) {
            weChatLoginHelper = WeiChatAuthService.getInstance();
            weChatLoginHelper.setCallback(new WeiChatAuthService.UserInfoCallback() {
                @Override
                public void onUserInfo(String openId, String access_token, String userInfo) {
                    PrefsCache.getInstance().setLoginStyle("WX");
                    HeaderHelper.getInstance().setUdid(PrefsCache.getInstance().getUdid());
                    // userInfo is parsed as a JSON object and headimgurl, sex, nickname and
                    // unionid are read from it. As for DouYin, sex "1" is stored as "0" and any
                    // other value as "1".
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(userInfo);
                    UserSession.getInstance().setDraftThird(json.getString("headimgurl"));
                    UserSession.getInstance().setDraftSecond("1".equals(json.getString("sex")) ? "0" : "1");
                    String nickname = json.getString("nickname");
                    UserSession.getInstance().setDraftFirst(nickname);
                    String unionId = json.getString("unionid");
                    //登录
                    checkWeChatBindAndLogin(openId, access_token, "WX", inviteCode, anchorCode, channelCode, nickname, unionId);
                }

                @Override
                public void onStart() {
                    // The same runnable is reused across starts, so onDisconnected can remove it
                    // from the main queue by identity.
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    if (pendingRunnable == null) {
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.setLoading(true);
                                }
                            }
                        };
                    }
                    handler.post(pendingRunnable);
                }

                @Override
                public void onError() {
                    // As onStart, the view is told on the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (view != null) {
                            view.onThirdLoginError();
                        }
                    });
                }
            });
        }
    }

    /**
     * Does nothing until loginWithQq has created a manager; after that every result is forwarded,
     * whatever its request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ登录回调
        if (qqLoginManager != null) {
            qqLoginManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * err is handed to loginModel.loginByCode unchanged. The login-token flag is cleared first and
     * set again in handleLoginToken once a token exists.
     */
    public void loginWithThirdToken(final Map<String, String> params, String err, final String inviteCode, final String anchor) {
        HeaderHelper.getInstance().setLoginToken(false);
        final ResponseCallback<LoginTokenEntity> callback = new ResponseCallback<LoginTokenEntity>() {
            @Override
            public void onResponse(Call<LoginTokenEntity> call, Response<LoginTokenEntity> response) {
                // An HTTP failure and an empty body both become a ResponseException and go through
                // onError.
                if (response.isSuccessful() && response.body() != null) {
                    onSuccess(response.body());
                } else {
                    ResponseException exception = new ResponseException(response);
                    onError(exception);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail2(e.getMessage());
                // Any failure also releases the one-key login manager before turning loading off.
                OneKeyLoginManager.getInstance().release();
                //恢复loading状态
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(final LoginTokenEntity response) {
                handleLoginToken(response);
            }
        };
        // The caller's map is rewritten in place and only the token survives, under a new key. For
        // example, {token=abc, op=x} becomes {accessToken=abc}, and a missing token yields
        // accessToken=null.
        String accessToken = params.get("token");
        params.clear();
        params.put("accessToken", accessToken);
        //第一步获取accessToken
        loginCall = loginModel.loginByCode(params, err, inviteCode, anchor,callback);
        addCall(loginCall);
    }

    /**
     * 第一步：登录
     *
     * @param phone
     * @param smsCode
     * @param inviteCode
     * @param anchorCode
     * @param channel
     */
    public void loginByCode(String phone, String smsCode,
                            String inviteCode, String anchorCode, String channel) {
        // The phone and SMS code are sent through loginWithPassword together with HeaderHelper's
        // device id.
        HeaderHelper.getInstance().setLoginToken(false);
        Call<LoginTokenEntity> call = ApiManager.getInstance().getRootApi()
                .loginWithPassword(phone, smsCode, inviteCode, anchorCode, channel, HeaderHelper.getInstance().getDeviceId());

        ResponseCallback<LoginTokenEntity> responseCallback = new ResponseCallback<LoginTokenEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onLoginError(e.getMessage());
                }
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(final LoginTokenEntity response) {
                //保存登录方式
                PrefsCache.getInstance().setLoginStyle("3");
                AppConfig.setNeedInviteCode("0");
                // 设置Udid
                HeaderHelper.getInstance().setUdid("");
                //延迟1秒后再构造用户会话
                new Handler().postDelayed(() -> handleLogin(response), 1000);
            }

            // new Handler() above binds to the looper of the thread that delivers onSuccess, so
            // that thread must have a looper; handleLoginToken then runs on it 1000 ms later.
            private void handleLogin(final LoginTokenEntity response) {
                handleLoginToken(response);
            }
        };
        call.enqueue(responseCallback);
        addCall(call);
    }

    /**
     * 账号登录
     * @param phone
     * @param password
     * @param inviteCode
     * @param anchorCode
     * @param channel
     */
    public void loginByPhone(String phone, String password,
                             String inviteCode, String anchorCode, String channel) {
        // Same success path as loginByCode, including the one-second delay, but the request goes
        // through loginModel.loginThirdParty and is kept in phoneLoginCall for cancelRequest.
        HeaderHelper.getInstance().setLoginToken(false);
        phoneLoginCall = loginModel.loginThirdParty(phone, password, inviteCode, anchorCode, channel, new ResponseCallback<LoginTokenEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onLoginError(e.getMessage());
                }
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(final LoginTokenEntity response) {
                //保存登录方式
                PrefsCache.getInstance().setLoginStyle("3");
                AppConfig.setNeedInviteCode("0");
                // 设置Udid
                HeaderHelper.getInstance().setUdid("");
                //延迟1秒后再构造用户会话
                new Handler().postDelayed(() -> handleLogin(response), 1000);
            }

            private void handleLogin(final LoginTokenEntity response) {
                handleLoginToken(response);
            }
        });
        addCall(phoneLoginCall);
    }

    /**
     * 通过三方验证登录信息
     */
    public void performLogin(String openId, String access_token, String thirdLoginType,
                             String inviteCode, String anchorCode, String channelCode,
                             String... data) {
        // Loading is turned on even when a bind check already left it on. This method turns it off
        // only on failure, because success continues into handleLoginToken.
        if (view != null) {
            view.setLoading(true);
        }

        HeaderHelper.getInstance().setLoginToken(false);
        final ResponseCallback<LoginTokenEntity> callback = new ResponseCallback<LoginTokenEntity>() {
            @Override
            public void onResponse(Call<LoginTokenEntity> call, Response<LoginTokenEntity> response) {
                // HTTP errors and empty bodies become ResponseExceptions; transport failures are
                // printed and sent through the same onError.
                if (response.isSuccessful() && response.body() != null) {
                    onSuccess(response.body());
                } else {
                    onError(new ResponseException(response));
                }
            }

            @Override
            public void onFailure(Call<LoginTokenEntity> call, Throwable t) {
                t.printStackTrace();
                onError(t);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(final LoginTokenEntity response) {
                handleLoginToken(response);
            }
        };
        // data[0] is required. The second value, when present, fills registerUser's phone
        // argument, otherwise an empty string does. From the bind checks data is {nickname,
        // unionId}, so that argument receives the union id.
        String phone = data.length >= 2 ? data[1] : "";
        thirdLoginCall = loginModel.registerUser(openId, access_token, thirdLoginType, data[0],
                phone, inviteCode, anchorCode, channelCode, callback);
        addCall(thirdLoginCall);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Drops a loading update that the WeChat onStart callback queued but the main thread has
        // not run yet; the onError posts are separate lambdas and are not removed here.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    /**
     * 取消登录请求
     */
    @Override
    public void cancelRequest() {
        // Only the four requests kept in fields are cancelled and cleared; requests that were only
        // passed to addCall are not touched here.
        if (smsCall != null) {
            smsCall.cancel();
            smsCall = null;
        }
        if (phoneLoginCall != null) {
            phoneLoginCall.cancel();
            phoneLoginCall = null;
        }
        if (thirdLoginCall != null) {
            thirdLoginCall.cancel();
            thirdLoginCall = null;
        }
        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }
    }

    public void fetchPhoneAndLogin(final Map<String, String> params, String appId,
                                   final String openId, final String access_token, final String thirdLoginType,
                                   final String inviteCode, final String anchorCode,
                                   final String... data) {
        Callback<ResModel<Map<String, String>>> callback = new Callback<ResModel<Map<String, String>>>() {
            @Override
            public void onResponse(Call<ResModel<Map<String, String>>> call, Response<ResModel<Map<String, String>>> response) {
                // Success needs an HTTP success, a body and the body's own success flag; anything
                // else is only printed.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
                    handleData(response.body().getData());
                } else {
                    handleFailure(new ResponseException(response));
                }
            }

            public void handleData(Map<String, String> result) {
                String phone = result.get("phone");
                //调用登录接口
                performLogin(openId, access_token, thirdLoginType, inviteCode, anchorCode, phone, data);
            }

            @Override
            public void onFailure(Call<ResModel<Map<String, String>>> call, Throwable t) {
                t.printStackTrace();
                // Only ApiException failures show a toast, and loading is left unchanged on every
                // failure path.
                if (t instanceof ApiException) {
                    ToastUtils.showFail(t.getMessage());
                }
                handleFailure(t);
            }

            private void handleFailure(Throwable t) {
                t.printStackTrace();
            }
        };
        // appKey is added to the caller's map before the map is turned into the request body; this
        // request is not passed to addCall.
        params.put("appKey", appId);
        RequestBody body = toJsonBody(params);
        ApiManager.getInstance().getRootApi()
                .getPhoneNumber(body)
                .enqueue(callback);
    }

    /**
     * Unlike CheckNewUserPresenter, this passes the raw entity to the view, which decides between
     * new and existing user itself.
     */
    public void checkNewUser(final String phone) {
        if (view != null) {
            view.setLoading(true);
        }
        ResModelCallback2<CheckNewUserEntity> callback = new ResModelCallback2<CheckNewUserEntity>() {
            @Override
            public void onError(Throwable e) {
                // The toast appears even when no view is attached; only the loading reset depends
                // on the view.
                ToastUtils.showFail2(e.getMessage());
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(CheckNewUserEntity entity) {
                if (view != null) {
                    view.setLoading(false);
                    view.onNewUserChecked(entity, phone);
                }
            }
        };
        // Overwrites loginCall, so cancelRequest can cancel this check but no longer an earlier
        // request held there.
        loginCall = loginModel.checkNewUser(phone, callback);
        addCall(loginCall);
    }

    public void release() {
        if (weChatLoginHelper != null) {
            weChatLoginHelper.release();
        }
        // The QQ manager is logged out and dropped, so onActivityResult stops forwarding until
        // loginWithQq runs again.
        if (qqLoginManager != null) {
            qqLoginManager.logout();
            qqLoginManager = null;
        }
    }

    public void fetchConfig(View viewById) {
        // Without a network only a toast is shown and loading is never turned on.
        if (!NetworkUtils.isNetworkAvailable(LiveApplication.getInstance())) {
            ToastUtils.showFailRes(R.string.network_error_hint);
        } else {
            if (view != null) {
                view.setLoading(true);
            }
            ResModelCallback2<List<ConfigEntity>> callback2 = new ResModelCallback2<List<ConfigEntity>>() {
                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.setLoading(false);
                    }
                    ApiErrorHandler.handleError(e);
                }

                @Override
                public void onSuccess(List<ConfigEntity> datas) {
                    if (view != null) {
                        view.setLoading(false);
                        //存储配置项的内容及状态
                        PrefsCache.getInstance().setConfigs(datas);
                        AppConfig.loadConfigs(datas);
                        // The View given to fetchConfig is handed back unchanged.
                        view.getConfigSuccess(viewById);
                    }
                }
            };
            Call<ResModel<List<ConfigEntity>>> call = ApiManager.getInstance().getUserApi().getConfigList();
            call.enqueue(callback2);
            addCall(call);
        }
    }

    public void sendSmsCode(String phone) {
        // On success the server's message is shown as a toast; failures are printed and passed to
        // ApiErrorHandler. The call is kept in smsCall so cancelRequest can stop it.
        ResModelCallback callback = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(ResModel response, String msg) {
                //发送短信成功
                ToastUtils.showSuccess2(msg);
            }
        };
        smsCall = loginModel.sendSmsCode(phone, callback);
        addCall(smsCall);
    }
}
