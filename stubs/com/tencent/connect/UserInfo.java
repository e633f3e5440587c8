// Stand-in for Tencent's QQ SDK and the QQ sign-in service (can't be had): the profile of the QQ
// account that Tencent.login signed in, or an error without a token.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || token.accessToken == null || token.openId == null) {
                listener.onError(new UiError(100030, "not signed in"));
                return;
            }
            try {
                String face = "";
                listener.onComplete(new JSONObject().put("ret", 0)
                        .put("nickname", "QQ" + token.openId.substring(0, 6)).put("gender", "男")
                        .put("province", "").put("city", "").put("figureurl", face)
                        .put("figureurl_1", face).put("figureurl_2", face)
                        .put("figureurl_qq_1", face).put("figureurl_qq_2", face));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage()));
            }
        });
    }
}
