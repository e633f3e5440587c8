/*
 * Holds process-wide third-party credentials in static fields that the setters overwrite and other
 * classes read through the getters, so each setter must run before any reader such as the QQ login
 * manager or the share platform setup. Every credential starts as an empty string, which readers
 * treat as not configured.
 */
package com.brivirix.config;

import android.text.TextUtils;

/**
 * 参数配置类
 */
public class AppConfig {

    public static String weixinAppId = "";
    private static String weixinAppSecret = "";
    public static String weixinUserName = "";

    private static String weiboAppKey = "";
    private static String weiboAppSecret = "";

    private static String qqAppId = "";
    private static String qqAppKey = "";

    public static String extraAppId = "";
    public static String extraAppSecret = "";

    private static String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";

    public static String getExtraAppId() {
        return extraAppId;
    }

    public static String getExtraAppSecret() {
        return extraAppSecret;
    }

    public static String getQqAppId() {
        return qqAppId;
    }

    public static String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static String getWeixinAppSecret() {
        return weixinAppSecret;
    }

    public static String getWeiboAppKey() {
        return weiboAppKey;
    }

    public static void setExtraConfig(String pid, String key) {
        extraAppId = pid;
        extraAppSecret = key;
    }

    public static void setQqConfig(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    /**
     * The secret is only replaced when the new value is non-empty, so passing null or "" keeps the
     * stored secret, while app id and user name are always overwritten.
     */
    public static void setWeixinConfig(String appId, String userName, String appSecret) {
        weixinUserName = userName;
        weixinAppId = appId;
        if (!TextUtils.isEmpty(appSecret)) {
            weixinAppSecret = appSecret;
        }
    }

    public static void setWeiboConfig(String appKey, String appSecret) {
        weiboAppKey = appKey;
        weiboAppSecret = appSecret;
    }
}
