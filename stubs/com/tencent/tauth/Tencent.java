// Stand-in for Tencent's QQ SDK (not served): signs in through QQ's sign-in server (its stand-in
// on this machine, at the setting live.qq.api) and keeps the account's openid and token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tencent {
    static final String API = System.getProperty("live.qq.api", "https://graph.qq.com/");
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        call("oauth2.0/authorize?response_type=token&scope=" + scope + "&client_id=" + token.appId, listener);
        return 0;
    }

    /** GETs path from QQ's server off the main thread; answers on it: ret 0 completes, else an error. */
    public static void call(String path, IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(API + path).openConnection();
                try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    JSONObject json = new JSONObject(out.toString("UTF-8"));
                    int ret = json.optInt("ret", -1);
                    main.post(() -> {
                        if (ret == 0) listener.onComplete(json);
                        else listener.onError(new UiError(ret, json.optString("msg")));
                    });
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(new UiError(-1, String.valueOf(e))));
            }
        }).start();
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
