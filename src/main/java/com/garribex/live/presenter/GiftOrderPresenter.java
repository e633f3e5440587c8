/*
 * Places a one-item gift order for a receiving anchor and reports the outcome to a GiftOrderView.
 * sendGiftOrder builds a JSON body from a map and enqueues generateOrder on ApiManager's order
 * API. On success it broadcasts the new wealth value over EventBus before telling the view. One
 * server error code goes to a recharge prompt instead of the shared error handler.
 */
package com.garribex.live.presenter;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.event.TextValue;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class GiftOrderPresenter extends BasePresenter<GiftOrderPresenter.GiftOrderView> {


    public GiftOrderPresenter(GiftOrderView view) {
        super(view);
    }

    /**
     * Serializes any object with fastjson and sends it as an application/json request body;
     * sendGiftOrder relies on this for its payload map.
     */
    @Override
    protected <T> RequestBody toJsonBody(T object){
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(object));
    }

    public interface GiftOrderView extends BaseView {

        public abstract void showOrderSuccess(CreateOrderResponseEntity result, String message);

        void onNeedRecharge();
    }

    public void sendGiftOrder(String anchorId, String goodsId){
        view.setLoading(true);
        HashMap<String, Object> payloadMap = new HashMap<>();
        payloadMap.put("goodsId", goodsId);
        payloadMap.put("goodsNum", 1);
        payloadMap.put("receiveUserId", anchorId);
        // The session key from UserSession goes in as logoId, and the quantity is fixed at one
        // gift per call.
        payloadMap.put("logoId", UserSession.getInstance().getSessionKey());

        RequestBody body = toJsonBody(payloadMap);

        final Call<ResModel<CreateOrderResponseEntity>> call = ApiManager.getInstance().getOrderApi().generateOrder(body);
        addCall(call);
        call.enqueue(new ResModelCallback<CreateOrderResponseEntity>() {
            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.setLoading(false);
                }
                // Error code 20020 makes the view show its recharge path. Every other failure goes
                // to ApiErrorHandler, including errors that are not ApiException.
                if (error instanceof ApiException && ((ApiException) error).getErrorCode() == 20020){
                    view.onNeedRecharge();
                }else{
                    ApiErrorHandler.handleError(error);
                }

            }

            @Override
            public void onSuccess(CreateOrderResponseEntity obj, String msg) {
                // Posts the wealth from the response as a TextValue event before clearing loading
                // and updating the view.
                EventBus.getDefault().post(new TextValue(obj.getWealth()));
                view.setLoading(false);
                view.showOrderSuccess(obj, msg);
            }
        });
    }
}
