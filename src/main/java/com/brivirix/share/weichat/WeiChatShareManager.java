/*
 * Prepares a WeChat API object for sharing: when an app id is configured, it creates the IWXAPI
 * and registers the app if WeChat is installed.
 */
package com.brivirix.share.weichat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.config.AppConfig;

public class WeiChatShareManager {

    private String appId;
    private IWXAPI api;

    public WeiChatShareManager(Context context) {
        appId = AppConfig.getWeixinAppId();
        // With an empty app id, initApi is skipped and api stays null.
        if (!TextUtils.isEmpty(appId)) {
            initApi(context);
        }
    }

    private void initApi(Context context) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        if(!api.isWXAppInstalled()){
            return;
        }
        api.registerApp(appId);
    }

}
