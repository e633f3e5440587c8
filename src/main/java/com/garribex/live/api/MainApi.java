/*
 * Declares the Retrofit service for the main backend: home feeds, rankings, tasks, anchor rooms,
 * fan clubs, search, user controls, medals, rebates, wishes and live-room info. Each method
 * returns an unexecuted Call whose data is wrapped in ResModel, so nothing reaches the network
 * until the caller executes or enqueues it, and each Call runs only once. Relative paths resolve
 * against the base URL of the Retrofit instance that creates this interface. Paged methods take
 * current and size, or p and r, as query parameters, and a few paths are declared twice with
 * different parameters or result types.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.community.entity.UserAcquireMedalEntity;
import com.garribex.live.ui.config.entity.ShareEntity;
import com.garribex.live.ui.config.entity.SplashEntity;
import com.garribex.live.ui.home.announcement.Announcement;
import com.garribex.live.ui.home.entity.HomePlazaFindMorePlayEntity;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.entity.RankSongLiEntity;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.ui.live.entity.AchievementEntity;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.ui.live.entity.ActivityCodeEntity;
import com.garribex.live.ui.live.entity.AnchorInfoBean;
import com.garribex.live.ui.live.entity.BagInfoEntity;
import com.garribex.live.ui.live.entity.DailyTaskEntity;
import com.garribex.live.ui.live.entity.DoubleElevenGiftEntity;
import com.garribex.live.ui.live.entity.InvestRebateEntity;
import com.garribex.live.ui.live.entity.LiveCreateEntity;
import com.garribex.live.ui.live.entity.LiveInfoEntity;
import com.garribex.live.ui.live.entity.LivePKHostEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.entity.LuanDouResultEntity;
import com.garribex.live.ui.live.entity.OnlineUserEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.entity.PkTimeBean;
import com.garribex.live.ui.live.entity.PlazaAllHost;
import com.garribex.live.ui.live.entity.ProtectRankingContainer;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.ui.live.entity.ReceiveDiamondResult;
import com.garribex.live.ui.live.entity.TravelLinePromotionAwardEntity;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.redenvelope.entity.PrizeRecordEntity;
import com.garribex.live.ui.live.redenvelope.entity.RedEnvelopeActivityEntity;
import com.garribex.live.ui.mine.entity.IncomeStatementEntity;
import com.garribex.live.ui.mine.entity.MedalDescriptionEntity;
import com.garribex.live.ui.mine.entity.MedalEntity;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;
import com.garribex.live.ui.mine.entity.MyFansEntity;
import com.garribex.live.ui.mine.entity.MyLiveDetailEntity;
import com.garribex.live.ui.mine.entity.UserLevelEntity;
import com.garribex.live.ui.msg.entity.MsgContainerEntity;
import com.garribex.live.ui.msg.entity.MsgContentEntity;
import com.garribex.live.ui.msg.entity.MsgUnReadCount;
import com.garribex.live.ui.search.entity.SearchContainerEntity;
import com.garribex.live.ui.search.entity.SearchResultEntity;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.ui.secret.entity.HostShareInfo;
import com.garribex.live.ui.secret.entity.SecretRoomUpdate;
import com.garribex.live.ui.settings.entity.BlacklistEntity;
import com.garribex.live.ui.splash.entity.PolicyEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation through a proxy, so each method here is only a request
 * description: its HTTP verb, its path, and where each argument goes.
 */
public interface MainApi {

    /**
     * The type string fills one path segment and is URL-encoded, so a slash in it does not add a
     * path level; a null value throws before the request is sent.
     */
    @GET("index/findMore/{type}")
    Call<ResModel<HomePlazaFindMorePlayEntity>> findMorePlay(@Path("type") String type);

    /**
     * The int parameters are always sent, even when zero; a null userId leaves that query
     * parameter out of the URL.
     */
    @GET("index/page_video")
    Call<ResModel<SquareEntity>> pageVideoSquare(@Query("userId") String userId,
                                                 @Query("liveChannel") int liveChannel,
                                                 @Query("current") int current,
                                                 @Query("size") int size);

    /**
     * Same paging shape as pageVideoSquare but with no user id; current and size are passed to the
     * server without any range check here.
     */
    @GET("index/page_recommend")
    Call<ResModel<SquareEntity>> pageRecommendSquare(@Query("liveChannel") int liveChannel,
                                                     @Query("current") int current,
                                                     @Query("size") int size);

    @GET("activityBag/getActivityCode")
    Call<ResModel<ActivityCodeEntity>> getActivityCode();

    /**
     * Sends the code under activity_code, the same query key that getGiftBag uses.
     */
    @GET("activityBag/getActivityBagInfo")
    Call<ResModel<BagInfoEntity>> getActivityBagInfo(@Query("activity_code") String code);

    /**
     * A POST with no body: the activity code travels only in the query string.
     */
    @POST("activityBag/getGiftBag")
    Call<ResModel<PayChargeResult>> getGiftBag(@Query("activity_code") String code);

    /**
     * Both udid and id go in the query string of a bodyless POST, and the response data is parsed
     * as MsgContentEntity.
     */
    @POST("push/upush")
    Call<ResModel<MsgContentEntity>> uploadPushToken(@Query("udid") String udid, @Query("id") String id);

    /**
     * getUnreadMsgCount and getAllMsgs are both keyed by udid, the same query key that
     * uploadPushToken sends.
     */
    @GET("push/getcount")
    Call<ResModel<MsgUnReadCount>> getUnreadMsgCount(@Query("udid") String udid);
    @GET("push/getall")
    Call<ResModel<MsgContainerEntity>> getAllMsgs(@Query("udid") String udid);

    @GET("index/getNotice")
    Call<ResModel<Announcement>> getNotice();

    /**
     * The Java parameter timeType is sent under the query name type.
     */
    @GET("top/getgiftlist")
    Call<ResModel<RankSongLiEntity>> getGiftRankList(@Query("gift_id") String gift_id,
                                                     @Query("type") String timeType);

    /**
     * Paging here uses p for the page and r for the row count instead of current and size.
     */
    @GET("top/getnewguardlist")
    Call<ResModel<ProtectRankingContainer>> getGuardRankingList(@Query("f_uuid") String id,
                                                                @Query("p") int page,
                                                                @Query("r") int rows);

    /**
     * 获取主播机密房间信息
     */
    @GET("anchor/getmysecret")
    Call<ResModel<LiveCreateEntity>> getMySecretRoom();


    /**
     * fee_count is a String, so the caller formats the number; updateToFee sends the same key.
     */
    @GET("anchor/getfeelimit")
    Call<ResModel<ResMsg>> getFeeLimit(@Query("fee_count") String fee_count);

    @GET("anchor/getshareinfo")
    Call<ResModel<HostShareInfo>> getAnchorShareInfo(@Query("f_uuid") String f_uuid);

    /**
     * Bodyless POST; the Java anchorId is sent under the query name f_uuid.
     */
    @POST("anchor/getAnchorRedPacketDetail")
    Call<ResModel<RedEnvelopeActivityEntity>> getAnchorRedPacketDetail(@Query("f_uuid") String anchorId);

    @POST("anchor/updatetosecret")
    Call<ResModel<SecretRoomUpdate>> updateToSecretRoom(@Query("secret_level") String secret_level);

    @POST("anchor/updatetofee")
    Call<ResModel<ResMsg>> updateToFee(@Query("fee_count") String fee_count);

    /**
     * The Java id is sent as t_id, and the result uses the same ReceiveDiamondResult type as
     * receiveDailyReward.
     */
    @POST("task/receivereward")
    Call<ResModel<ReceiveDiamondResult>> receiveTaskReward(@Query("t_id") String id);

    /**
     * The data is a bare List of DailyTaskEntity rather than a wrapper object.
     */
    @GET("task/getlist")
    Call<ResModel<List<DailyTaskEntity>>> getDailyTasks();

    @POST("dayreward/receive")
    Call<ResModel<ReceiveDiamondResult>> receiveDailyReward();

    /**
     * Both ids are path segments, and Retrofit throws IllegalArgumentException if either is null.
     */
    @GET("pk/getResult/{userId}/{gameUuid}")
    Call<ResModel<LuanDouResultEntity>> getPkResult(@Path("userId") String userId, @Path("gameUuid") String gameUuid);

    /**
     * Bodyless POST with page and rows in the query as p and r.
     */
    @POST("anchor/getPrizeRecord")
    Call<ResModel<PrizeRecordEntity>> getPrizeRecords(@Query("p") int page, @Query("r") int rows);

    /**
     * The Java anchorUid is sent under the query name f_uuid.
     */
    @POST("anchor/payfee")
    Call<ResModel<PayChargeResult>> payAnchorFee(@Query("f_uuid") String anchorUid);

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value while
     * building the request; this call returns a bare list of ClubUserListBean.
     */
    @GET("loveClub/getFansList")
    Call<ResModel<List<RealLoveGroupFansEntity.ClubUserListBean>>> getClubFansList(@QueryMap HashMap<String, String> fields);

    /**
     * Same kind of map input as getClubFansList, but the data is the whole
     * RealLoveGroupFansEntity.
     */
    @GET("loveClub/pageFansList")
    Call<ResModel<RealLoveGroupFansEntity>> pageClubFansList(@QueryMap HashMap<String, String> fields);

    /**
     * Free text such as the notice goes into path segments, so spaces and slashes are
     * percent-encoded, and a null value throws before the request is sent.
     */
    @PUT("loveClub/updateClubInfo/{clubName}/{notice}")
    Call<ResModel<ResMsg>> updateClubInfo(@Path("clubName") String clubname, @Path("notice") String notice);

    @GET("loveClub/getClubInfo/{userId}")
    Call<ResModel<RealLoveGroupInfoEntity>> getClubInfo(@Path("userId") String userId);

    /**
     * POST with no body; the only input is the userId path segment.
     */
    @POST("loveClub/addClub/{userId}")
    Call<ResModel<ResMsg>> addClub(@Path("userId") String userId);

    /**
     * Same path as getGuardRankingList, but it sends only f_uuid and parses the data as a List of
     * RankEntity.
     */
    @Deprecated
    @GET("top/getnewguardlist")
    Call<ResModel<List<RankEntity>>> getNewGuardListLegacy(@Query("f_uuid") String f_uuid);

    @GET("recommend/listOpenScreen")
    Call<ResModel<List<SplashEntity>>> listOpenScreenSplash();

    /**
     * PUT with no body, and the response data is a plain String.
     */
    @PUT("liveshare/save/{anchorUid}")
    Call<ResModel<String>> saveLiveShare(@Path("anchorUid") String anchorUid);

    /**
     * Declared with the raw ResModel type, so no element type is given for its payload.
     */
    @GET("liveshare/callback/{userId}")
    Call<ResModel> liveShareCallback(@Path("userId") String userId);

    /**
     * getShareInfo and getShareUserInfo both parse a ShareEntity, from different paths.
     */
    @GET("anchor/getShareInfo/{userId}")
    Call<ResModel<ShareEntity>> getShareInfo(@Path("userId") String userId);

    @GET("anchor/getShareUserInfo/{userId}")
    Call<ResModel<ShareEntity>> getShareUserInfo(@Path("userId") String userId);


    /**
     * The caller builds the complaint body; the response uses the raw ResModel type.
     */
    @POST("complain")
    Call<ResModel> submitComplaint(@Body RequestBody body);

    @GET("searchApi/searchByKeywords")
    Call<ResModel<SearchResultEntity>> searchByKeywords(@Query("keywords") String keywords);

    /**
     * The Java pageIndex is sent under the query name current.
     */
    @GET("searchApi/getUserByKeywords")
    Call<ResModel<List<SearchUserEntity>>> searchUsersByKeywords(@Query("keywords") String keywords,
                                                                 @Query("current") int pageIndex,
                                                                 @Query("size") int size);

    @GET("square/getSquareList")
    Call<ResModel<List<PlazaAllHost>>> getSquareList();


    @GET("searchApi/getHotAndLike")
    Call<ResModel<SearchContainerEntity>> getHotAndLikeSearch();

    /**
     * Same parameters and result type as searchUsersByKeywords, against the square search path.
     */
    @GET("searchApi/getSquareByKeywords")
    Call<ResModel<List<SearchUserEntity>>> searchSquareByKeywords(@Query("keywords") String keywords,
                                                                  @Query("current") int pageIndex,
                                                                  @Query("size") int size);


    /**
     * Both ids are path segments in the order userId, then anchorUserId.
     */
    @GET("user/getLiveRoomUserCard/{userId}/{anchorUserId}")
    Call<ResModel<UserCardEntity>> getLiveRoomUserCard(@Path("userId") String userId,
                                                       @Path("anchorUserId") String anchorUserId);

    @POST("user/removeFans")
    Call<ResModel<ResMsg>> removeFan(@Body RequestBody body);

    // 禁言等
    @POST("user/setControl")
    Call<ResModel> updateUserControl(@Body RequestBody body);

    /**
     * Posts to the same path with the same signature as updateUserControl above, so the two calls
     * send identical requests.
     */
    @POST("user/setControl")
    Call<ResModel> setControl(@Body RequestBody body);

    /**
     * Posts a caller-built body to userblack/black, while pageBlacklist reads from
     * user/pageBlackList.
     */
    @POST("userblack/black")
    Call<ResModel> blackUser(@Body RequestBody body);

    /**
     * Returns a bare List of BlacklistEntity, with current and size as query parameters.
     */
    @GET("user/pageBlackList")
    Call<ResModel<List<BlacklistEntity>>> pageBlacklist(@Query("current") int current,
                                                        @Query("size") int size);

    /**
     * The key INCOME_STATEMENT is fixed in the path, so this method fetches only that one copy
     * entry.
     */
    @GET("protocols/getCopyListByKey/INCOME_STATEMENT")
    Call<ResModel<IncomeStatementEntity>> getIncomeStatementCopy();

    @POST("user/forbidUser")
    Call<ResModel> forbidUser(@Body RequestBody body);


    /**
     * A PUT whose values travel only in the query string; wear is an int and is always sent.
     */
    @PUT("user/wear")
    Call<ResModel> updateWear(@Query("id") String id, @Query("wear") int wear);

    /**
     * Returns the same UserCardEntity type as getLiveRoomUserCard, using a single user id.
     */
    @GET("user/getById/{userId}")
    Call<ResModel<UserCardEntity>> getById(@Path("userId") String userId);

    /**
     * A null businessScenario or userId leaves that query parameter out.
     */
    @GET("anchor/liveRoomInfo/getRoomInfo")
    Call<ResModel<LiveRoomEntity>> getLiveRoomInfo(@Query("businessScenario") String businessScenario,
                                                   @Query("userId") String userId);


    /**
     * Returns the same LiveRoomEntity type as getLiveRoomInfo, from a caller-built body.
     */
    @POST("anchor/beginToShow")
    Call<ResModel<LiveRoomEntity>> beginToShow(@Body RequestBody body);

    // 我的粉丝列表
    @GET("user/pageFans")
    Call<ResModel<MyFansEntity>> pageFans(@Query("current") int current,
                                          @Query("size") int size);

    // 我的关注列表
    @GET("user/pageAttention")
    Call<ResModel<MyAttentionEntity>> pageAttention(@Query("current") int current,
                                                    @Query("size") int size);

    // 我的喜欢列表
    @GET("index/pageLovely")
    Call<ResModel<MyAttentionEntity>> pageLovely(@Query("current") int current,
                                                 @Query("size") int size);

    /**
     * The month is a String that the caller formats; paging uses current and size.
     */
    @GET("anchor/pageAnchorTime")
    Call<ResModel<List<MyLiveDetailEntity>>> pageAnchorTimes(@Query("month") String month,
                                                             @Query("current") int current,
                                                             @Query("size") int size);

    @GET("user/userLevelInfo")
    Call<ResModel<UserLevelEntity>> getUserLevelInfo();


    @GET("api/achievement/{userId}")
    Call<ResModel<AchievementEntity>> getAchievement(@Path("userId") String userId);

    @GET("user/myMedalInfo")
    Call<ResModel<MedalEntity>> getMedalList();

    @GET("user/medal/description")
    Call<ResModel<List<MedalDescriptionEntity>>> getMedalDescriptions();

    /**
     * Returns a bare List of UserAcquireMedalEntity for the userId path segment.
     */
    @GET("usermedal/getUserAcquireMedal/{userId}")
    Call<ResModel<List<UserAcquireMedalEntity>>> getUserAcquireMedal(@Path("userId") String userId);


    /**
     * diamonds is sent as a String, so the caller chooses its number format.
     */
    @GET("single/investRebate")
    Call<ResModel<InvestRebateEntity>> getInvestRebate(@Query("diamonds") String diamonds);

    @GET("single/getSingleRebateList")
    Call<ResModel<DoubleElevenGiftEntity>> getSingleRebateList();

    /**
     * Declared as GET; the day string is its only parameter.
     */
    @GET("single/receiveRebate")
    Call<ResModel<ResMsg>> receiveRebate(@Query("day") String day);

    /**
     * The Java id is sent under the query name activity_id.
     */
    @GET("activity/getPromotionAward")
    Call<ResModel<TravelLinePromotionAwardEntity>> getPromotionAward(@Query("activity_id") String id);



    @GET("index/policyGuidance")
    Call<ResModel<PolicyEntity>> getIndexPolicyGuidance();


    /**
     * The data is parsed as the nested AnchorInfoBean.InfoBean, not the outer AnchorInfoBean.
     */
    @GET("square/getAnchorInfo/{userId}")
    Call<ResModel<AnchorInfoBean.InfoBean>> getAnchorInfo(@Path("userId") String anchorId);

    // pk 首页
    @GET("pk/pagePkList")
    Call<ResModel<List<LivePKHostEntity>>> pagePkList(@Query("type") String type,
                                                      @Query("current") int current,
                                                      @Query("size") int size);



    @GET("index/listChannel")
    Call<ResModel<List<LiveChannelEntity>>> listChannels();

    /**
     * Declared as GET, with both the wish id and the user id as path segments.
     */
    @GET("wishingwell/reset/{id}/{userId}")
    Call<ResModel<ResMsg>> resetWishById(@Path("id") String wishId,
                                         @Path("userId") String userId);

    @GET("wishingwell/getByUserId/{userId}")
    Call<ResModel<List<WishBuild>>> getWishesByUserId(@Path("userId") String userId);

    /**
     * A DELETE with the wish id as a path segment.
     */
    @DELETE("wishingwell/{id}")
    Call<ResModel<ResMsg>> deleteWishById(@Path("id") String wishId);

    /**
     * The whole List of WishBuild is converted to the body by the Retrofit converter, and the data
     * comes back as a List of ResMsg.
     */
    @POST("wishingwell")
    Call<ResModel<List<ResMsg>>> createWish(@Body List<WishBuild> builds);

    @GET("pk/pkTimeList")
    Call<ResModel<List<PkTimeBean>>> getPkTimeList();

    /**
     * Mixes a userId path segment with current and size query paging.
     */
    @GET("anchor/getOnlineUserList/{userId}")
    Call<ResModel<OnlineUserEntity>> getOnlineUserList(@Path("userId") String userId, @Query("current") int current,
                                                       @Query("size") int size);


    @GET("square/getLiveInfo/{userId}")
    Call<ResModel<LiveInfoEntity>> getLiveInfo(@Path("userId") String userId);

    /**
     * All four values go in the query string of a POST, and any that are null are left out.
     */
    @POST("square/updateTitleOrCover")
    Call<ResModel<Object>> updateCover(@Query("anchorCoverVideo") String anchorCoverVideo,
                                       @Query("label") String label,
                                       @Query("title") String title,
                                       @Query("userId") String userId);

    /**
     * Unlike updateCover, this sends only title, and it uses PUT.
     */
    @PUT("square/updateTitle")
    Call<ResModel<Object>> updateTitle(@Query("title") String title);

    /**
     * Returns a bare List of the nested ActivityBean.ActivityListBean.
     */
    @GET("square/getActivityList")
    Call<ResModel<List<ActivityBean.ActivityListBean>>> getActivityList();

}
