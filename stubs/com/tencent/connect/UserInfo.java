// Stand-in for Tencent's QQ SDK (not served): asks QQ's server for the signed-in account's profile.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Tencent.call("user/get_user_info?oauth_consumer_key=" + token.appId + "&access_token="
                + token.accessToken + "&openid=" + token.openId, listener);
    }
}
