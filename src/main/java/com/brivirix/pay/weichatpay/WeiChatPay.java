/*
 * Sends a WeChat payment request built from a WeiChatPayInfo through the WeChat open SDK. It first
 * checks that the installed client supports payment and that the order's app id matches the
 * configured one. Each failed check shows a toast instead of throwing.
 */
package com.brivirix.pay.weichatpay;

import android.content.Context;
import android.text.TextUtils;

import com.garribex.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.config.AppConfig;
import com.brivirix.model.WeiChatPayInfo;

public class WeiChatPay {
    private IWXAPI api = null;
    private Context context;

    public WeiChatPay(Context context) {
        // Registers with getWeixinAppId(), the same id the check in pay compares against.
        this.api = WXAPIFactory.createWXAPI(context, AppConfig.getWeixinAppId());
        this.context = context;
    }

    // Installed WeChat must be at least this API level to handle payment
    private boolean isSupported() {
        return this.api.getWXAppSupportAPI() >= 570425345;
    }

    public void pay(WeiChatPayInfo weChatPayInfo) {
        if (isSupported()) {
            PayReq payReq = new PayReq();
            payReq.appId = weChatPayInfo.getAppid();
            payReq.partnerId = weChatPayInfo.getPartnerid();
            payReq.prepayId = weChatPayInfo.getPrepayid();
            payReq.nonceStr = weChatPayInfo.getNoncestr();
            payReq.timeStamp = weChatPayInfo.getTimestamp();
            // packageValue comes from pkg, not from packages, which this method never reads.
            payReq.packageValue = weChatPayInfo.getPkg();
            payReq.sign = weChatPayInfo.getSign();
            // The app id check is skipped when no WeChat app id is configured, so an empty config
            // sends any order as it is.
            if (!TextUtils.isEmpty(AppConfig.getWeixinAppId()) && !TextUtils.equals(payReq.appId, AppConfig.getWeixinAppId())) {
                ToastUtils.showFail2("微信支付信息不正确");
            } else {
                // Hands the request to WeChat; this class does not handle the payment result.
                this.api.sendReq(payReq);
            }
        } else {
            ToastUtils.showFail2("请安装微信客户端");
        }
    }
}
