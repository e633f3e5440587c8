/*
 * Runs a two-step WeChat login over HTTP and launches WeChat mini programs. loginWithCode fetches
 * a token response with OkHttp on a new thread, stores openid, access_token and refresh_token in
 * fields, then calls loadUserInfo. fetchUserInfo fetches a user-info document the same way and
 * reports it through the UserInfoCallback together with the stored openId and refreshToken. Both
 * steps keep their subscriber in a field so that release can dispose them, and release also clears
 * the shared instance. The three launch methods build a WXLaunchMiniProgram request and send it
 * only when the installed WeChat reports a high enough support level.
 */
package com.brivirix.share.weichat;

import android.content.Context;

import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.R;
import com.brivirix.config.AppConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc：微信授权实现类
 */
public class WeiChatAuthService extends WechatShareHandler {

    /**
     * One shared instance, created lazily by getInstance; after release sets it back to null, the
     * next getInstance builds a new one with no callback and no stored tokens.
     */
    private static WeiChatAuthService instance;

    public static WeiChatAuthService getInstance() {
        if (instance == null) {
            instance = new WeiChatAuthService();
        }
        return instance;
    }

    /**
     * 请求access_token和openid
     */
    @Override
    protected void loginWithCode(String code, final Context context) throws Exception {
        LogUtils.log(code);
        // The subscriber is kept in a field so that release can dispose it and stop a late result
        // from being delivered.
        tokenSubscriber = new io.reactivex.subscribers.DisposableSubscriber<TokenInfo>() {
            @Override public void onNext(TokenInfo tokenInfo) {
                try {
                    // The fields are set before loadUserInfo runs, so a later onUserInfo reports
                    // the openId and refreshToken from this token.
                    openId = tokenInfo.openId;
                    accessToken = tokenInfo.accessToken;
                    refreshToken = tokenInfo.refreshToken;
                    loadUserInfo(tokenInfo.openId, tokenInfo.accessToken);//获取成功后去获取用户的详细信息
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed token request ends the login through the callback's onError.
            @Override public void onError(Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override public void onComplete() {

            }
        };
        // The value passed as code is used directly as the request URL. Both the request and the
        // subscriber's callbacks run on threads from Schedulers.newThread, not on the Android main
        // thread, so a callback that updates views has to move to the main thread itself.
        requestToken(code).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribeWith(tokenSubscriber);
    }

    /**
     * Filled in completely or not emitted at all: requestToken emits it only after all three
     * fields have been read.
     */
    static class TokenInfo {
        String accessToken;
        String openId;
        String refreshToken;
    }


    /**
     * 通过access_token和openid换取用户信息
     */
    @Override
    protected void fetchUserInfo(String accessTokenUrl) {
        // onStart fires on the caller's thread before the request starts, unlike onUserInfo and
        // onError, which arrive on a new thread.
        if (callback != null) {
            callback.onStart();
        }
        LogUtils.log(accessTokenUrl);
        userInfoSubscriber = new io.reactivex.subscribers.DisposableSubscriber<String>() {
            @Override public void onNext(String s) {
                if (callback != null) {
                    // The third argument is the user-info body re-serialized from a JSONObject;
                    // openId and refreshToken come from the token step, so they are null if no
                    // token has been stored yet.
                    callback.onUserInfo(openId, refreshToken, s);
                }
            }

            // onStart has already fired, but onUserInfo never will: onError ends the login.
            @Override public void onError(Throwable t) {
                t.printStackTrace();
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override public void onComplete() {

            }
        };
        requestUserInfo(accessTokenUrl).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                                       .subscribeWith(userInfoSubscriber);
    }

    /**
     * 取消订阅并清除单例
     */
    public void release() {
        if (tokenSubscriber != null) {
            // Disposing stops later results from reaching the subscriber, so its callbacks do not
            // fire after release.
            tokenSubscriber.dispose();
        }
        if (userInfoSubscriber != null) {
            userInfoSubscriber.dispose();
        }
        if (instance != null) {
            instance = null;
        }
    }

    public Flowable<TokenInfo> requestToken(final String url) {
        return Flowable.create(new FlowableOnSubscribe<TokenInfo>() {
            @Override public void subscribe(final FlowableEmitter<TokenInfo> emitter)
                    throws Exception {
                // subscribe runs on the subscribeOn thread, so the blocking execute call does not
                // block the caller of loginWithCode.
                Request request = new Request.Builder().url(url).build();
                Response response = null;
                try {
                    response = httpClient.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                // A non-success status is logged and signalled as an error; its body is not
                // parsed.
                if (!response.isSuccessful()) {
                    try {
                        throw new IOException("Unexpected code " + response);
                    } catch (IOException e) {
                        e.printStackTrace();
                        emitter.onError(e);
                        return;
                    }
                }
                // The fields are read in the order openid, access_token, refresh_token. If the
                // body lacks any of them, an error is signalled and no TokenInfo is emitted.
                TokenInfo info = new TokenInfo();
                try {
                    // For a body such as {"openid":"o","access_token":"a","refresh_token":"r"},
                    // all three fields are set and exactly one TokenInfo is emitted.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    //用于获取用户信息访问接口
                    info.openId = jsonObject.getString("openid");
                    info.accessToken = jsonObject.getString("access_token");
                    info.refreshToken = jsonObject.getString("refresh_token");
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                //获取之后执行回调
                emitter.onNext(info);
            }
        }, BackpressureStrategy.BUFFER);
    }

    public Flowable<String> requestUserInfo(final String url) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override public void subscribe(final FlowableEmitter<String> emitter)
                    throws Exception {
                Request request = new Request.Builder().url(url).build();
                Response response = null;
                try {
                    response = httpClient.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                // A non-success status is logged and signalled as an error; its body is not parsed.
                if (!response.isSuccessful()) {
                    try {
                        throw new IOException("Unexpected code " + response);
                    } catch (IOException e) {
                        e.printStackTrace();
                        emitter.onError(e);
                        return;
                    }
                }
                // A read or parse failure is signalled as an error; nothing is emitted.
                try {
                    // Parsing through JSONObject means a body that is not a JSON object fails with
                    // JSONException, and the string passed on is the object's compact form rather
                    // than the raw body.
                    JSONObject userInfo = new JSONObject(response.body().string());
                    LogUtils.log(userInfo);
                    emitter.onNext(userInfo.toString());
                    //返回获取好的用户信息
                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                // Reached only after the single onNext; the subscriber's onComplete does nothing.
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * One client is shared by both request methods.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Set through setCallback; null is allowed, and every use checks it first.
     */
    private UserInfoCallback callback;
    private io.reactivex.subscribers.DisposableSubscriber<TokenInfo> tokenSubscriber;
    private io.reactivex.subscribers.DisposableSubscriber<String> userInfoSubscriber;

    /**
     * Written by the token step and read by the user-info step; openId and refreshToken are passed
     * to onUserInfo.
     */
    private String openId;
    private String accessToken;
    private String refreshToken;

    public void setCallback(UserInfoCallback callback) {
        this.callback = callback;
    }

    public interface UserInfoCallback {
        void onStart();

        /**
         * userPhotoInfo receives the user-info JSON string.
         */
        void onUserInfo(String openId, String refreshToken, String userPhotoInfo);

        /**
         * The token or user info request failed, on the request's thread.
         */
        void onError();
    }

    /**
     * The query string is built by plain concatenation without encoding: goodsType "1" and goodsId
     * "9" give a path starting /pages/shop/detail/main?goodsType=1&goodsId=9, and a null argument
     * appears as the text null.
     */
    public void launchGoodsMiniProgram(Context context, String flowNo, String userName,
            String goodsType, String goodsId, String externalUserId, String memberId, boolean isTest) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.getWeixinAppId());
        // Below this SDK support level, no request is sent and a failure toast is shown instead.
        if (api.getWXAppSupportAPI() >= 570425345) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = "/pages/shop/detail/main?goodsType=" + goodsType + "&goodsId=" + goodsId
                    + "&externalUserId=" + externalUserId + "&memberId=" + memberId + "&flowNo="
                    + flowNo;
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = isTest ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastUtils.showFail2(R.string.jump_to_wx_mini_program_fail);
        }
    }

    public void launchOrderMiniProgram(Context context, String userName, String path,
            String fUuid, String oId, String changeRmb, String virtualCount, boolean isTest) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.getWeixinAppId());
        if (api.getWXAppSupportAPI() >= 570425345) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            // A '?' is always appended to path before the fixed parameters; for example, path /p
            // with fUuid u gives /p?f_uuid=u&o_id=..., and a path that already holds a '?' ends up
            // with two.
            req.path =
                    path + "?" + "f_uuid=" + fUuid + "&o_id=" + oId + "&change_rmb=" + changeRmb + "&virtual_count=" + virtualCount;
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = isTest ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastUtils.showFail2(R.string.jump_to_wx_mini_program_fail);
        }
    }

    /**
     * Sends path unchanged, so any query parameters must already be part of it.
     */
    public void launchMiniProgram(Context context, String userName, String path, boolean isTest) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.getWeixinAppId());
        if (api.getWXAppSupportAPI() >= 570425345) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;
            // 可选打开 开发版，体验版和正式版
            req.miniprogramType = isTest ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastUtils.showFail2(R.string.jump_to_wx_mini_program_fail);
        }
    }
}
