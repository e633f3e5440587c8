/*
 * Declares the Retrofit calls for payments: paging spend records, creating orders from
 * caller-built bodies, fetching pay info for an order id over several routes, VIP and account
 * purchases, and call-related reporting. Most pay-info calls key on o_id. Two of them take a full
 * @Url instead of a path relative to the base URL.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.entity.CreateSocialOrderResponseEntity;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.ui.mine.entity.GameHistoryEntity;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.mine.entity.OrderPayEntity;
import com.garribex.live.ui.mine.entity.SpendEntity;
import com.garribex.live.ui.pay.entity.QrcodeInfo;
import com.garribex.live.ui.pay.entity.XiaoPayInfo;
import com.garribex.live.ui.vip.entity.VipChangeEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PayApi {
    @GET("socialchat/pageAnchorGiftOrder")
    Call<ResModel<List<SpendEntity>>> pageAnchorGiftOrder(@Query("current") int current, @Query("size") int size);

    /**
     * The caller builds the body and it is sent unchanged; generateOrder does the same on
     * api/generate with a different response type.
     */
    @POST("api/social/generate")
    Call<ResModel<CreateSocialOrderResponseEntity>> generateSocialOrder(@Body RequestBody body);


    @POST("api/generate")
    Call<ResModel<CreateOrderResponseEntity>> generateOrder(@Body RequestBody body);

    @GET
    Call<ResModel<Map>> getAliPayInfoByUrl(@Url String url, @Query("o_id") String order_id);

    @GET("pay/getalipayinfo")
    Call<ResModel<Map>> getAliPayInfo(@Query("o_id") String order_id);

    /**
     * The Java accountRecharge is sent under the query name money, next to id and channelId, on
     * the caller-supplied URL.
     */
    @GET
    Call<ResModel<OrderPayEntity>> getAliPayCenterInfoByUrl(@Url String url, @Query("id") String id, @Query("channelId") String channelId, @Query("money") String accountRecharge);

    @GET("pay/getweixinpayinfo")
    Call<ResModel<Map>> getWeixinPayInfo(@Query("o_id") String order_id);

    /**
     * getXiaoPayInfo and getGuardPayInfo send the same two query keys and return XiaoPayInfo from
     * different paths.
     */
    @GET("pay/getxiaopayinfo")
    Call<ResModel<XiaoPayInfo>> getXiaoPayInfo(@Query("o_id") String order_id, @Query("pay_type") String pay_type);

    @GET("guardpay/getpayinfo")
    Call<ResModel<XiaoPayInfo>> getGuardPayInfo(@Query("o_id") String order_id, @Query("pay_type") String pay_type);


    /**
     * The VIP pay info data is a plain String, not a Map as in getAliPayInfo.
     */
    @GET("pay/getvipalipayinfo")
    Call<ResModel<String>> getMyVipAlipayInfo(@Query("o_id") String order_id);

    @GET("pay/getvipweixinpayinfo")
    Call<ResModel<String>> getMyVipWeixinPayInfo(@Query("o_id") String order_id);

    @GET("pay/getvipxiaopayinfo")
    Call<ResModel<XiaoPayInfo>> getMyVipXiaoPayInfo(@Query("o_id") String order_id, @Query("pay_type") String pay_type);

    @GET("api/pageOrder")
    Call<ResModel<List<SpendEntity>>> pageOrder(@Query("current") int current, @Query("size") int size);

    @GET("api/getGoodsList")
    Call<ResModel<AccountEntity>> getGoodsList(@Query("type") String type);

    //游戏记录
    @GET("account/getdetail?type=2")
    Call<ResModel<List<GameHistoryEntity>>> getGameHistory(@Query("p") int current, @Query("r") int size);

    /**
     * FormUrlEncoded puts change_id in a form body, not the query; account_vippay sends the same
     * field as a String.
     */
    @FormUrlEncoded
    @POST("account/pay")
    Call<ResModel<OrderEntity>> account_pay(@Field("change_id") int change_id);

    @FormUrlEncoded
    @POST("account/vippay")
    Call<ResModel<OrderEntity>> account_vippay(@Field("change_id") String change_id);

    @GET("account/getvipchangelist")
    Call<ResModel<VipChangeEntity>> getMyVipChangeList();
    /**
     * This call uses the camelCase key payType, unlike the pay_type key in the other pay-info
     * calls.
     */
    @GET("pay/getDyPayInfo")
    Call<ResModel<QrcodeInfo>> getDyPayInfo(@Query("o_id") String order_id, @Query("payType") String pay_type);
    /**
     * All three values are path segments, so a null one throws before sending, and each is
     * URL-encoded.
     */
    @GET("socialchat/invitePoint/{userId}/{toUserId}/{type}")
    Call<ResModel> invitePoint(@Path("userId") String userId, @Path("toUserId") String toUserId,@Path("type") String type);


    @GET("socialchat/answerPoint/{userId}/{fromUserId}/{type}")
    Call<ResModel> answerPoint(@Path("userId") String userId, @Path("fromUserId") String fromUserId,@Path("type") String type);

    /** 上报通话状态 */
    @GET("socialchat/reportCall/{userId}/{flowNo}/{streamId}")
    Call<ResModel> reportCall(@Path("userId") String userId, @Path("flowNo") String flowNo, @Path("streamId") String streamId);


    /**
     * Both values fill path segments, and the response uses the raw ResModel type.
     */
    @GET("socialchat/sendMsgRandom/{random}/{toUserId}")
    Call<ResModel> sendMsgRandom(@Path("random") String random, @Path("toUserId") String toUserId);
}
