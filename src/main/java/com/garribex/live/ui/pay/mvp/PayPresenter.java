/*
 * Drives the pay screen. Each public method turns on loading in the PayView and asks PayRequests
 * to enqueue one request. When the response arrives, the method turns it into one view call.
 * payGoods places a purchase order and then picks the next step from the order's channel code: a
 * decrypted payment string, WeChat pay parameters, a WeChat mini program launch or an Alipay form.
 * The other methods fetch Alipay or WeChat parameters for an existing order, a barcode, or a
 * XiaoPay link. Every call from PayRequests is already enqueued by the time it reaches addCall.
 */
package com.garribex.live.ui.pay.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.mine.entity.OrderPayEntity;
import com.garribex.live.ui.pay.entity.QrcodeInfo;
import com.garribex.live.ui.pay.entity.XiaoPayInfo;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.TripleDesDecryptor;
import com.brivirix.model.WeiChatPayInfo;
import com.brivirix.share.weichat.WeiChatAuthService;

import java.util.Map;

import retrofit2.Call;

public class PayPresenter extends BasePresenter<PayPresenter.PayView> {

    private PayRequests payService;

    public PayPresenter(PayView view, PayRequests payService) {
        super(view);
        this.payService = payService;
    }

    /**
     * Orders number units of goods on channelId. The context is used only by the mini program
     * branch, and the scheme only by channel "8".
     */
    public void payGoods(AccountEntity.GoodsListBean goods, String channelId, String number, Context context,String scheme) {
        view.setLoading(true);

        Call call = payService.buyFlower(goods.getId(), channelId, number, new ResModelCallback2<OrderPayEntity>(){
            @Override
            public void onError(Throwable e) {
                view.showError(e);
                view.setLoading(false);
            }

            @Override
            public void onSuccess(OrderPayEntity orderEntity) {
                view.setLoading(false);
                // Loading is cleared before the switch, so each branch only shows its result or
                // error. A channel code not listed here matches no case, so the cleared loading
                // state is the only visible effect.
                switch (orderEntity.getChannel()) {
                    // 加密的支付串
                    case "0":
                        try {
                            // For channel "0", params holds an encrypted payment string. A
                            // decryption failure is caught and sent to showError instead of
                            // escaping the callback.
                            String paymentString = TripleDesDecryptor.decrypt(orderEntity.getParams());
                            view.showPaymentString(paymentString);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError(e);
                        }
                        break;

                    // 微信支付
                    case "1":
                        WeiChatPayInfo wEntity = JSON.parseObject(orderEntity.getParams(), WeiChatPayInfo.class);
                        view.showWeChatPayInfo(wEntity);
                        break;

                    // 微信小程序支付
                    case "6":
                        // The order id comes from the orderId field of the params JSON, and the
                        // amounts come from the goods passed in. The test flag is read from
                        // com.garribex.live.api.AppConfig, a different class from the imported
                        // AppConfig that supplies the applet user name and index URL.
                        JSONObject jsonObject = JSON.parseObject(orderEntity.getParams());
                        WeiChatAuthService.getInstance().launchOrderMiniProgram(context, AppConfig.getAppletUserName(),
                                                                                AppConfig.getAppletIndexUrl(), UserSession.getInstance().getUserId2(), jsonObject.getString("orderId"),goods.getPayGoodsAmont(),goods.getPayGoodsValue(), com.garribex.live.api.AppConfig.isTestEnvironment());
                        // The view is only told that the mini program flow has started; no payment
                        // result comes back through this presenter.
                        view.onWeChatPayStarted();
                        break;

                    // 支付宝表单
                    case "7":
                        view.showAliPayForm(orderEntity.getParams());
                        break;

                    // 支付宝，有 scheme 时替换默认回跳地址
                    case "8":
                        if (!TextUtils.isEmpty(scheme)) {
                            String uri = orderEntity.getParams().replace("sampleapp://alipay", scheme);
                            view.showAliPayForm(uri);
                        }else {
                            view.showAliPayForm(orderEntity.getParams());
                        }


                        break;
                }
            }
        });

        addCall(call);
    }

    /**
     * Requests Alipay parameters for an existing order. PayRequests picks the endpoint from the
     * build type and the pay URL.
     */
    public void payAliPay(OrderEntity orderEntity) {
        view.setLoading(true);
        ResModelCallback2<Map> aliPayCallback = new ResModelCallback2<Map>() {

            @Override
            public void onSuccess(Map result) {
                view.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
                view.setLoading(false);
            }
        };

        // currentCall, a BasePresenter field, is overwritten by each payAliPay or payWeChat call
        // and is also passed to addCall.
        currentCall = this.payService.requestAliPayInfo(orderEntity, aliPayCallback);
        addCall(currentCall);
    }

    /**
     * Failures here go to ApiErrorHandler rather than to the view's showError; the same holds for
     * both XiaoPay methods.
     */
    public void showQrcode(String orderId, String type) {
        view.setLoading(true);
        Call call = payService.requestQrcode(orderId, type, new ResModelCallback2<QrcodeInfo>(){
            @Override
            public void onSuccess(QrcodeInfo result) {
                view.setLoading(false);
                view.showBarcode(result.getBarcode());
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                view.setLoading(false);
            }
        });

        addCall(call);
    }

    public void payWeChat(OrderEntity orderEntity) {
        view.setLoading(true);
        ResModelCallback2<Map> weChatPayCallback = new ResModelCallback2<Map>() {
            @Override
            public void onSuccess(Map result) {
                view.setLoading(false);
                try {
                    // The params entry of the response map is serialized back to a JSON string and
                    // parsed again into WeiChatPayInfo. Any exception there is caught and sent to
                    // showError.
                    WeiChatPayInfo wEntity = JSON.parseObject(JSON.toJSONString(result.get("params")), WeiChatPayInfo.class);
                    view.showWeChatPayInfo(wEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.setLoading(false);
                view.showError(e);
            }
        };
        currentCall = this.payService.requestWeChatPayInfo(orderEntity, weChatPayCallback);
            addCall(currentCall);
    }

    public void showXiaoPay(String orderId, String payChannel) {
        view.setLoading(true);
        Call call = payService.requestXiaoPay(orderId, payChannel, new ResModelCallback2<XiaoPayInfo>() {
            @Override
            public void onSuccess(XiaoPayInfo info) {
                view.setLoading(false);
                view.showPayUrl(info.getPay_url());
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                view.setLoading(false);
            }
        });

        addCall(call);
    }

    /**
     * Same request shape as showXiaoPay but goes through the H5 endpoint. The resulting URL goes
     * to openPayPage instead of showPayUrl.
     */
    public void showXiaoPayH5(String orderId, String payChannel) {
        view.setLoading(true);
        Call call = payService.requestXiaoPayH5(orderId, payChannel, new ResModelCallback2<XiaoPayInfo>() {
            @Override
            public void onSuccess(XiaoPayInfo info) {
                view.setLoading(false);
                view.openPayPage(info.getPay_url());
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                view.setLoading(false);
            }
        });

        addCall(call);
    }

    /**
     * setLoading comes from BaseView. showError receives network failures, decryption failures and
     * parse failures.
     */
    public interface PayView extends BaseView {
        void showPayUrl(String payUrl);

        void onWeChatPayStarted();
        void showBarcode(String result);

        void showAliPayForm(String form);

        void openPayPage(String uri);

        void showWeChatPayInfo(WeiChatPayInfo wEntity);

        void showPaymentString(String paymentString);

        void showError(Throwable e);
    }
}
