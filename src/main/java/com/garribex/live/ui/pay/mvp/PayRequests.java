/*
 * Wraps the order API. Each method builds one Retrofit call, enqueues it with the given callback
 * and returns it so the presenter can register it. The Alipay and WeChat parameter requests switch
 * to the configured pay host in Galreren builds that have a pay URL. The other requests always use
 * the API's own endpoints.
 */
package com.garribex.live.ui.pay.mvp;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.AppConfig;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.PayApi;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.mine.entity.OrderPayEntity;
import com.garribex.live.ui.pay.entity.QrcodeInfo;
import com.garribex.live.ui.pay.entity.XiaoPayInfo;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.ResModelCallback2;

import java.util.Map;

import retrofit2.Call;

public class PayRequests {
    private PayApi api;

    public PayRequests() {
        // The API instance is fetched once here and reused by every request this object makes.
        this.api = ApiManager.getInstance().getOrderApi();
    }

    /**
     * 购买鲜花下单
     */
    Call buyFlower(String goodsId, String channelId, String number, ResModelCallback2<OrderPayEntity> callback) {
        // The URL is AppConfig.baseUrl plus the path, read when the call is made.
        Call<ResModel<OrderPayEntity>> call = api.getAliPayCenterInfoByUrl(AppConfig.baseUrl + "happy/flower/buy", goodsId, channelId, number);
        // Enqueued before returning, so the caller gets a call that is already running. A Retrofit
        // call cannot be enqueued a second time.
        call.enqueue(callback);
        return call;
    }

    /**
     * 请求支付宝支付参数
     */
    Call requestAliPayInfo(OrderEntity order, ResModelCallback2<Map> callback) {
        Call<ResModel<Map>> call;
        // Galreren builds with a non-empty pay URL send the order id to that host. An empty URL
        // falls back to the default endpoint. The path is appended with no separator, so
        // getPayUrl() must end with "/".
        if (AppConfigUtils.isGalrerenPackage() && !TextUtils.isEmpty(com.garribex.live.config.AppConfig.getPayUrl())) {
            String baseUrl = String.format("%s%s", com.garribex.live.config.AppConfig.getPayUrl(), "pay/getalipayinfo");
            call = api.getAliPayInfoByUrl(baseUrl, order.getO_id());
        } else {
            call = api.getAliPayInfo(order.getO_id());
        }
        call.enqueue(callback);
        return call;
    }

    /**
     * 请求二维码扫码支付
     */
    Call requestQrcode(String orderId, String type, ResModelCallback2<QrcodeInfo> callback) {
        Call<ResModel<QrcodeInfo>> call = api.getDyPayInfo(orderId, type);
        call.enqueue(callback);
        return call;
    }

    /**
     * 请求微信支付参数
     */
    Call requestWeChatPayInfo(OrderEntity order, ResModelCallback2<Map> callback) {
        Call<ResModel<Map>> call;
        // Same host rule as requestAliPayInfo: the configured pay URL must end with "/", because
        // the path is joined with no separator.
        if (AppConfigUtils.isGalrerenPackage() && !TextUtils.isEmpty(com.garribex.live.config.AppConfig.getPayUrl())) {
            String baseUrl = String.format("%s%s", com.garribex.live.config.AppConfig.getPayUrl(), "pay/getweixinpayinfo");
            // The by-URL method named for Alipay is reused here. The URL decides the endpoint; for
            // example, a pay URL ".../api/" gives ".../api/pay/getweixinpayinfo".
            call = api.getAliPayInfoByUrl(baseUrl, order.getO_id());
        } else {
            call = api.getWeixinPayInfo(order.getO_id());
        }
        call.enqueue(callback);
        return call;
    }

    /**
     * 请求 XiaoPay 支付链接
     */
    Call requestXiaoPay(String orderId, String payChannel, ResModelCallback2<XiaoPayInfo> callback) {
        Call<ResModel<XiaoPayInfo>> call = api.getXiaoPayInfo(orderId, payChannel);
        call.enqueue(callback);
        return call;
    }

    /**
     * 请求 XiaoPay 支付页面链接
     */
    Call requestXiaoPayH5(String orderId, String payChannel, ResModelCallback2<XiaoPayInfo> callback) {
        // The H5 variant goes to getGuardPayInfo with the same arguments as requestXiaoPay.
        Call<ResModel<XiaoPayInfo>> call = api.getGuardPayInfo(orderId, payChannel);
        call.enqueue(callback);
        return call;
    }

}
