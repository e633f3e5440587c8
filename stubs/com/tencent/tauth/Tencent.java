// Stand-in for Tencent's QQ SDK and the QQ sign-in service (can't be had): signs in this device's
// QQ account for the app id and answers with its openid and a new access token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final Map<String, String> openIds = new HashMap<>();
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = openIds.computeIfAbsent(token.appId,
                k -> UUID.randomUUID().toString().replace("-", "").toUpperCase());
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId)
                        .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                        .put("expires_in", "7776000"));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage()));
            }
        });
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getAccessToken() {
        return token.accessToken;
    }

    public String getOpenId() {
        return token.openId;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void releaseResource() {
    }

    /** The sign-in answers through login's listener, not through an activity result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
