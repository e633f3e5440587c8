/*
 * Starts a WeChat login: the constructor creates and registers an IWXAPI for the configured app
 * id, and login sends a SendAuth request for the snsapi_userinfo scope.
 */
package com.brivirix.share.weichat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.config.AppConfig;

public class WeiChatLoginManager {

    private IWXAPI api;

    public WeiChatLoginManager(Context context) {
        String weiChatAppId = AppConfig.getWeixinAppId();
        if (!TextUtils.isEmpty(weiChatAppId)) {
            // With an empty app id, api stays null and login does nothing; if WeChat is not
            // installed, api is still created but registerApp is skipped, and login still sends
            // the request.
            api = WXAPIFactory.createWXAPI(context, weiChatAppId, true);
            if(!api.isWXAppInstalled()){
                return;
            }
            api.registerApp(weiChatAppId);
        }
    }

    public void login() {
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "sample_wechat_login";
            api.sendReq(req);
        }
    }



}
