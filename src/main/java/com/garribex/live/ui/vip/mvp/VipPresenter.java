/*
 * Drives the VIP purchase screen. Each public method shows loading on the view, starts a request
 * through VipModel, registers the call with addCall, and reports the result or error back to the
 * VipView. createPayOrder delivers an OrderEntity. The three pay requests each take an order id
 * and return data for starting a payment: decrypted JSON parsed into WeiChatPayInfo, a decrypted
 * string, or a web pay URL. loadUserInfo updates the stored session when the server shows a longer
 * VIP period.
 */
package com.garribex.live.ui.vip.mvp;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.pay.entity.XiaoPayInfo;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.TripleDesDecryptor;
import com.brivirix.model.WeiChatPayInfo;

public class VipPresenter extends BasePresenter<VipPresenter.VipView> {

    VipModel model;
    public VipPresenter(VipPresenter.VipView view) {
        super(view);
        // Passing null gives the ListModel no backing list; this presenter uses only the model's
        // one-off request methods.
        model = new VipModel(null);
    }

    public void loadUserInfo(){
        view.setLoading(true);
        addCall(model.getUserInfo(new ResModelCallback2<UserMyInfoEntity>() {
            @Override
            public void onSuccess(UserMyInfoEntity resModel) {
                if(view != null){
                    view.setLoading(false);
                    boolean isVipFiltration = resModel.getSocialUserInfoVO().isVip();
                    int outdate = resModel.getSocialUserInfoVO().getVipSurplusDays();
                    UserSession session = UserSession.getInstance();
                    int localOutdate = session.getUserInfo().getVipSurplusDays();
                    // The session is updated only when the server reports VIP and more remaining
                    // days than are stored locally. For example, 30 remote against 0 local stores
                    // the new info and reports true, while 30 against 30 reports false.
                    if (isVipFiltration && outdate > localOutdate) {
                        UserSession.getInstance().setVip(isVipFiltration);
                        UserSession.getInstance().setUserInfo(resModel.getSocialUserInfoVO());
                        view.onVipStatusChanged(true);
                    } else {
                        view.onVipStatusChanged(false);
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go through ApiErrorHandler, unlike the wx and ali requests, which pass
                // them to view.onError.
                ApiErrorHandler.handleError(throwable);
                view.setLoading(false);
            }
        }));
    }

    public void createPayOrder(String packageId) {
        view.setLoading(true);
        addCall(model.getVipPayOrder(packageId,new ResModelCallback2<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity resModel) {
                if(view != null){
                    // The order reaches the view before loading is cleared.
                    view.onOrderCreated(resModel);
                    view.setLoading(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
                view.setLoading(false);
            }
        }));
    }

    public void requestWebPay(String orderId,String app_pay_type){
        view.setLoading(true);
        addCall(model.getVipWebPayInfo(orderId,app_pay_type, new ResModelCallback2<XiaoPayInfo>() {
            @Override
            public void onSuccess(XiaoPayInfo resModel) {
                view.setLoading(false);
                // Only the pay_url of the response reaches the view.
                view.onWebPayUrl(resModel.getPay_url());
            }

            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
                view.setLoading(false);
            }
        }));
    }

    public void requestWxPay(String orderId){
        view.setLoading(true);
        ResModelCallback2<String> wxCallback = new ResModelCallback2<String>() {
            @Override
            public void onSuccess(String decrypt) {
                view.setLoading(false);
                try {
                    // The server returns an encrypted string, which is decrypted with
                    // TripleDesDecryptor and parsed as JSON into WeiChatPayInfo. Any decrypt or
                    // parse failure goes to view.onError instead of onWxPayInfo.
                    WeiChatPayInfo weiChatPayInfo = JSON.parseObject(TripleDesDecryptor.decrypt(decrypt), WeiChatPayInfo.class);
                    view.onWxPayInfo(weiChatPayInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.setLoading(false);
                view.onError(throwable);
            }
        };

        // The call is kept in currentCall as well as registered with addCall.
        currentCall = model.getVipWXPayInfo(orderId, wxCallback);
        addCall(currentCall);
    }

    public void requestAliPay(String orderId) {
        view.setLoading(true);
        ResModelCallback2<String> aliCallback = new ResModelCallback2<String>() {
            @Override
            public void onSuccess(String decrypt) {
                view.setLoading(false);
                try {
                    // This string is decrypted but not parsed: the plain text goes straight to
                    // onAliPayInfo, and failures are routed to onError.
                    String aliPayInfo = TripleDesDecryptor.decrypt(decrypt);
                    view.onAliPayInfo(aliPayInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onError(e);
                }
            }
            @Override
            public void onError(Throwable throwable) {
                view.onError(throwable);
                view.setLoading(false);
            }
        };
        currentCall = model.getVipAliPayInfo(orderId,aliCallback);
        addCall(currentCall);
    }

    /**
     * Callbacks the presenter makes on the screen; setLoading comes from the BaseView side, since
     * it is not declared here.
     */
    public interface VipView extends BaseView{

        void onOrderCreated(OrderEntity orderEntity);
        void onVipStatusChanged(boolean isVip);
        void onWxPayInfo(WeiChatPayInfo weiChatPayInfo);
        void onAliPayInfo(String aliPayInfo);
        void onWebPayUrl(String url);
        void onError(Throwable throwable);
     }
}
