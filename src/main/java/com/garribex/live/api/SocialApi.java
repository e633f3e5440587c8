/*
 * Retrofit request declarations for the social and calling features: user signatures, friend and
 * follow lists, wealth checks before paid actions, TRTC call setup and settlement, invites,
 * customer-service contacts, evaluations and pushed messages. Each method returns an unexecuted
 * Call, so nothing is sent until the caller executes or enqueues it, and the reply is read as a
 * ResModel wrapping the declared payload type. Path values are substituted into the URL, query
 * values are appended to it, and a RequestBody argument is sent exactly as the caller built it.
 * Retrofit leaves out a query parameter whose value is null, but rejects a null path value when it
 * builds the request.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.config.entity.UserSigEntity;
import com.garribex.live.ui.home.entity.ChatAssistantEntity;
import com.garribex.live.ui.home.entity.FindBeInvitedEntity;
import com.garribex.live.ui.home.entity.SocialCheckEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.home.entity.WealthEntity;
import com.garribex.live.ui.mine.entity.AdminPushMsgEntity;
import com.garribex.live.ui.mine.entity.CheckFriendEntity;
import com.garribex.live.ui.mine.entity.FansAndAttentionEntity;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.entity.RandomPhraseEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Title: SocialApi
 * @Description:  通讯业务接口
 */
public interface SocialApi {

    /**
     * 获取用户签名
     */
    @GET("usersig/getUserSig/{userId}")
    Call<ResModel<UserSigEntity>> getUserSig(@Path("userId") String userId);

    //检查是否为好友
    @GET("friend/checkIsFriends")
    Call<ResModel<CheckFriendEntity>> checkIsFriends(@Query("attentionUid") String attentionUid);

    /**
     * Unlike the other methods here, this returns a raw ResModel with no type argument, so the
     * payload reaches callers untyped. The caller must build the whole RequestBody, including its
     * content type. The path shares the api/social prefix with the attention endpoints below.
     */
    @POST("api/social/feedback/feedback")
    Call<ResModel> feedback(@Body RequestBody requestbody);


    //获取通话费用
    @GET("imapi/getTrtcFee/{goodsId}/{userId}")
    Call<ResModel<TrtcFeeEntity>> getTrtcFee(@Path("goodsId") String goodsId, @Path("userId") String userId);

    /**
     * Three methods post to this same wealth/check path. This one sends only goodId and reads the
     * reply as SocialCheckEntity, while the next two add number, and optionally businessScenario,
     * and read WealthEntity. Every value goes in the query string, and Retrofit sends an empty
     * request body for these POSTs.
     */
    @POST("wealth/check")
    Call<ResModel<SocialCheckEntity>> checkWealthGood(@Query("goodId") String goodId);

    //根据商品id和使用次数检查是否所需要的星豆还够,是使用的第几次进行计费，
    @POST("wealth/check")
    Call<ResModel<WealthEntity>> checkWealthByNumber(@Query("goodId") String goodId, @Query("number") int number);

    //根据类型和使用次数检查是否所需要的星豆还够,是使用的第几次进行计费，
    @POST("wealth/check")
    Call<ResModel<WealthEntity>> checkWealthScenario(@Query("businessScenario") String businessScenario, @Query("goodId") String goodId, @Query("number") int number);

    //生成trtc需要的数据
    @POST("imapi/generateTrTc")
    Call<ResModel<GenerateTRTCEntity>> generateTrtc(@Body RequestBody requestbody);

    //发起私信
    @GET("imapi/privateLetter/{receiveUserId}")
    Call<ResModel<SocialUserEntity>> getPrivateLetter(@Path("receiveUserId") String receiveUserId);

    /**
     * 分页获取自己的关注用户列表
     */
    @GET("friend/pageMyAdd")
    Call<ResModel<List<ChatInfo>>> pageMyAdd(@Query("current") int current, @Query("size") int size);

    /**分页获取添加我的用户列表*/
    @GET("friend/pageAddMy")
    Call<ResModel<List<ChatInfo>>> pageAddMy(@Query("current") int current, @Query("size") int size);

    /**分页获取互相关注的好友列表*/
    @GET("friend/pageFriends")
    Call<ResModel<List<ChatInfo>>> listFriends(@Query("current") int current, @Query("size") int size);

    /**分页获取访客列表*/
    @GET("friend/pageVisitors")
    Call<ResModel<List<ChatInfo>>> listVisitors(@Query("current") int current, @Query("size") int size);

    /**
     * 关注用户
     */
    @POST("api/social/attention/attention")
    Call<ResModel<ResMsg>> attention(@Body RequestBody requestbody);

    /**
     * 分页获取自己的粉丝
     */
    @GET("api/social/attention/pageFans")
    Call<ResModel<FansAndAttentionEntity>> pageFans(@Query("userId") String userId, @Query("current") int current, @Query("size") int size);


    /**
     * 分页获取关注
     */
    @GET("api/social/attention/pageAttention")
    Call<ResModel<FansAndAttentionEntity>> pageAttention(@Query("userId") String userId, @Query("current") int current, @Query("size") int size);

    /**
     * 收益方检查
     */
    @POST("imapi/revenuePartyCheck")
    Call<ResModel<Object>> revenuePartyCheck(@Body RequestBody requestbody);

    //结算本次trtc通话
    @POST("imapi/settlementTrTc")
    Call<ResModel<GenerateTRTCEntity>> settlementTrtc(@Body RequestBody requestbody);

    //邀请码成功 推送邀请码
    @GET("invite/inviteCertification")
    Call<ResModel<Object>> inviteCertification(@Query("userId") String userId);


    //检查手续费免费次数
    @POST("wealth/checkHandlingFreeTime")
    Call<ResModel<WealthEntity>> checkHandlingFreeTime(@Query("businessScenario") String businessScenario, @Query("userId") String userId);

    //随机获取短语
    @GET("phrase/randomPhrase")
    Call<ResModel<RandomPhraseEntity>> randomPhrase();

    //查询邀请人
    @GET("invite/findBeInvited")
    Call<ResModel<FindBeInvitedEntity>> findBeInvited(@Query("userId") String userId);

    //移除邀请关系
    @GET("invite/removeInvited")
    Call<ResModel<Object>> removeInvited(@Query("userId") String userId);

    //获取在线客服
    @POST("imapi/getOnlineCustomer")
    Call<ResModel<String>> getOnlineCustomer();

    //各小秘书接口
    @GET("chatAssistant/getOnlineCustomerList")
    Call<ResModel<List<ChatAssistantEntity>>> getOnlineCustomerList(@Query("number") int number);

    //提交用户评论： 业务type（内容动态、私密相册），businessCode(评论id),评论分数，评论内容
    @POST("api/social/evaluate")
    Call<ResModel<ResMsg>> submitEvaluate(@Body RequestBody requestbody);

    //通话前先检查是否可以通话
    @POST("imapi/initializeTrTc")
    Call<ResModel<ResMsg>> initializeTrtc(@Body RequestBody requestbody);

    /**
     * 向指定用户推送广播消息
     */
    @POST("usersig/pushMsg")
    Call<ResModel<AdminPushMsgEntity>> pushMsg(@Query("msg")String msg, @Query("userId")String userId);
}
