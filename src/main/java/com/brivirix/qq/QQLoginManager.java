/*
 * Drives QQ login through the Tencent SDK and turns the returned profile into a QQLoginInfo for
 * the caller. login starts authorization with authListener, and the host activity must forward
 * onActivityResult here so the SDK can deliver the result. On success authListener stores the
 * token and open id on the Tencent instance, then requests the profile with userInfoListener,
 * which builds the QQLoginInfo. Cancel and error at either stage go to the same callback.
 */
package com.brivirix.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brivirix.config.AppConfig;
import com.brivirix.interfaces.QQLoginCallback;
import com.brivirix.model.QQLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登陆业务类
 */
public class QQLoginManager {
    private static final String TAG = "a";

    private Context context;
    private Activity activity;
    protected QQLoginCallback loginListener;
    private Tencent tencent;

    public QQLoginManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        String appId = AppConfig.getQqAppId();
        // AppConfig.setQqConfig must have been called with a non-empty app id before construction,
        // otherwise this throws.
        if (TextUtils.isEmpty(appId)) throw new IllegalStateException("QQLoginManager：请先初始化 appId");
        tencent = Tencent.createInstance(appId, context);
    }

    public void login(QQLoginCallback loginListener) {
        Log.e(TAG, "login");
        // Each call replaces the previous callback. A null callback is allowed, and results are
        // then dropped.
        this.loginListener = loginListener;
        tencent.login(activity, "all", authListener);
    }

    public void logout() {
        if (tencent != null) {
            tencent.releaseResource();
        }
        context = null;
        activity = null;
    }

    private void saveAuthToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The token and open id are stored only when all three values are non-empty. A missing
            // key throws and is caught, leaving the SDK without a token.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IUiListener authListener = new IUiListener() {

        @Override
        public void onCancel() {
            if (loginListener != null) loginListener.onCancel();
        }

        @Override
        public void onComplete(Object arg0) {
            Log.e(TAG, "object:" + arg0);
            JSONObject jsonObject = (JSONObject) arg0;

            saveAuthToken(jsonObject);

            // The profile request relies on the token just stored by saveAuthToken, so that call
            // must come first.
            UserInfo info = new UserInfo(context, tencent.getQQToken());
            info.getUserInfo(userInfoListener);
        }

        @Override
        public void onError(UiError arg0) {
            if (loginListener != null) {
                loginListener.onError();
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // authListener is passed because the login result arrives through the activity result, not
        // directly from tencent.login.
        Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
    }

    private IUiListener userInfoListener = new IUiListener() {

        @Override
        public void onCancel() {
            Log.d(TAG, "onCancel");
            if (loginListener != null) loginListener.onCancel();
        }

        @Override
        public void onComplete(Object arg0) {
            try {
                JSONObject json = (JSONObject) arg0;

                QQLoginInfo info = new QQLoginInfo();
                info.setNickname(json.getString("nickname"));
                // Gender "2" maps to "0", and every other value maps to "1".
                info.setGender(json.getString("gender").equals("2") ? "0" : "1");
                info.setProvince(json.getString("province"));
                info.setCity(json.getString("city"));
                info.setFigureurl(json.getString("figureurl"));
                info.setFigureurl_1(json.getString("figureurl_1"));
                info.setFigureurl_2(json.getString("figureurl_2"));
                info.setFigureurl_qq_1(json.getString("figureurl_qq_1"));
                info.setFigureurl_qq_2(json.getString("figureurl_qq_2"));

                // Open id and token come from the Tencent instance as set in saveAuthToken, not
                // from the profile JSON.
                info.setOpenId(tencent.getOpenId());
                info.setAccess_token(tencent.getAccessToken());
                info.setJsonString(json.toString());

                if (loginListener != null) loginListener.onSuccess(info);

            } catch (JSONException e) {
                e.printStackTrace();
                if (loginListener != null)
                    loginListener.onError();
            }
        }

        @Override
        public void onError(UiError arg0) {
            Log.d(TAG, "onError:");
            if (loginListener != null)
                loginListener.onError();
        }

    };
}
