/*
 * Builds the request bodies for a TRTC social session and sends them through the social and live
 * APIs: an evaluation, order generation, settlement, a revenue-party check and the gift list. Each
 * request packs its parameters into a HashMap, turns it into a RequestBody with the base model's
 * getRequestBody, enqueues the Retrofit call with the caller's callback and returns the call. The
 * generate, settle and check requests share the same order fields, with the user taken from
 * UserSession, goodsNum fixed at 1 and socialType fixed at TRTC. Generate and check also carry
 * businessScenario.
 */
package com.garribex.live.ui.trtc.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveApi;
import com.garribex.live.api.SocialApi;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

public class TRTCModel extends BModel<LiveRoomEntity> {


    /**
     * Both API handles are fetched once, when the model is constructed, and reused by every method
     * below.
     */
    SocialApi socialApi = ApiManager.getInstance().getSocialApi();
    LiveApi goodsApi = ApiManager.getInstance().getLiveApi();

    @Override
    protected Call<ResModel<LiveRoomEntity>> getModelCall() {
        return null;
    }

    @Override
    public void setData(boolean isMore, ResModel<LiveRoomEntity> resModel) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Sends a review of a session. The flown value is sent as given, and level is always 0, so
     * callers cannot set a level through this method.
     */
    public Call<ResModel<ResMsg>> evaluate(String content, String flown, ResModelCallback callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("flown", flown);
        hashMap.put("level", 0);
        RequestBody body = getRequestBody(hashMap);
        Call call = socialApi.submitEvaluate(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Creates the TRTC order on the server. Price and total are passed through as strings with no
     * parsing or checking here, so their format is the caller's concern, while roomId goes out as
     * a number. For example, goodsPrice "10" and orderTotal "10" are sent as those strings
     * together with goodsNum 1.
     */
    public Call<ResModel<GenerateTRTCEntity>> generateTrTc(String flowNo, String goodsId, String goodsPrice, String orderTotal, String receiveUserId, int roomId, String streamId, String businessScenario, ResModelCallback2<GenerateTRTCEntity> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The sender is always the logged-in user, read from UserSession at call time rather than
        // passed in.
        hashMap.put("userId", UserSession.getInstance().getUserId2());
        hashMap.put("flowNo", flowNo);
        hashMap.put("goodsId", goodsId);
        hashMap.put("goodsNum", 1);
        hashMap.put("goodsPrice", goodsPrice);
        hashMap.put("orderTotal", orderTotal);
        hashMap.put("receiveUserId", receiveUserId);
        hashMap.put("socialType", "TRTC");
        hashMap.put("roomId", roomId);
        hashMap.put("streamId", streamId);
        hashMap.put("businessScenario", businessScenario);
        RequestBody body = getRequestBody(hashMap);
        Call<ResModel<GenerateTRTCEntity>> call = socialApi.generateTrtc(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends the same fields as generateTrTc except businessScenario, which settlement leaves out,
     * and posts the body to settlementTrtc instead.
     */
    public Call<ResModel<GenerateTRTCEntity>> settlementTrTc(String flowNo, String goodsId, String goodsPrice, String orderTotal, String receiveUserId, int roomId, String streamId, ResModelCallback2<GenerateTRTCEntity> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", UserSession.getInstance().getUserId2());
        hashMap.put("flowNo", flowNo);
        hashMap.put("goodsId", goodsId);
        hashMap.put("goodsNum", 1);
        hashMap.put("goodsPrice", goodsPrice);
        hashMap.put("orderTotal", orderTotal);
        hashMap.put("receiveUserId", receiveUserId);
        hashMap.put("socialType", "TRTC");
        hashMap.put("roomId", roomId);
        hashMap.put("streamId", streamId);
        RequestBody body = getRequestBody(hashMap);
        Call<ResModel<GenerateTRTCEntity>> call = socialApi.settlementTrtc(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Builds the same body as generateTrTc, businessScenario included, but posts it to
     * revenuePartyCheck and receives an untyped Object payload.
     */
    public Call<ResModel<Object>> revenuePartyCheck(String flowNo, String goodsId, String goodsPrice, String orderTotal, String receiveUserId, int roomId, String streamId, String businessScenario, ResModelCallback2<Object> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", UserSession.getInstance().getUserId2());
        hashMap.put("flowNo", flowNo);
        hashMap.put("goodsId", goodsId);
        hashMap.put("goodsNum", 1);
        hashMap.put("goodsPrice", goodsPrice);
        hashMap.put("orderTotal", orderTotal);
        hashMap.put("receiveUserId", receiveUserId);
        hashMap.put("socialType", "TRTC");
        hashMap.put("roomId", roomId);
        hashMap.put("streamId", streamId);
        hashMap.put("businessScenario", businessScenario);
        RequestBody body = getRequestBody(hashMap);
        Call<ResModel<Object>> call = socialApi.revenuePartyCheck(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Enqueues the social gift-list request at once.
     */
    public Call<ResModel<GiftListContainer>> listSocialGift(ResModelCallback2<GiftListContainer> callback) {
        Call<ResModel<GiftListContainer>> call = goodsApi.getSocialGifts();
        call.enqueue(callback);
        return call;
    }

    /**
     * Returns the same gift-list request without enqueuing it, so nothing is sent until the caller
     * executes or enqueues the Call.
     */
    public Call<ResModel<GiftListContainer>> getTypeLabelList() {
        return goodsApi.getSocialGifts();
    }
}
