package com.brivirix.share.weichat;

import android.content.Context;

import com.brivirix.config.AppConfig;

/**
 * Turns the code of a WeChat sign-in into WeChat's token request, and the token into its user
 * info request. The setting live.wechat.api points them at another server.
 */
public abstract class WechatShareHandler {
    static final String API = System.getProperty("live.wechat.api", "https://api.weixin.qq.com/sns/");

    public void handleAuthCode(String code, Context context) throws Exception {
        loginWithCode(API + "oauth2/access_token?appid=" + AppConfig.getWeixinAppId() + "&secret="
                + AppConfig.getWeixinAppSecret() + "&code=" + code + "&grant_type=authorization_code", context);
    }

    protected void loadUserInfo(String openId, String accessToken) {
        fetchUserInfo(API + "userinfo?access_token=" + accessToken + "&openid=" + openId);
    }

    protected abstract void loginWithCode(String code, Context context) throws Exception;

    protected abstract void fetchUserInfo(String accessTokenUrl);
}
