/*
 * Declares a stateless Retrofit service interface whose annotated methods Retrofit turns into HTTP
 * requests for user, social, recommendation, intimacy-reward, live-room, account and login
 * endpoints. Most methods return a Call of ResModel, which sends nothing until execute or enqueue
 * is called. The JSON reply is then decoded into the ResModel envelope around the typed data. Two
 * methods return RxJava Observables, which need an RxJava call adapter on the Retrofit instance;
 * four login methods decode LoginTokenEntity without the envelope, and two return the raw
 * ResponseBody. Several methods share a path and differ only in result type or extra parameters,
 * so callers choose by the shape they want decoded.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.config.entity.QnTokenEntity;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.entity.BannerCountEntity;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.garribex.live.ui.home.entity.HomeMakeFriendEntity;
import com.garribex.live.ui.home.entity.IntimacyAwardEntity;
import com.garribex.live.ui.home.entity.IntimacyEntity;
import com.garribex.live.ui.home.entity.IntimacyPrivilegeEntity;
import com.garribex.live.ui.home.entity.LookForTaListEntity;
import com.garribex.live.ui.home.entity.LoveRecommendEntity;
import com.garribex.live.ui.home.entity.ShareBannerEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.ui.home.entity.UserCheckResult;
import com.garribex.live.ui.live.entity.AnchorLabel;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.entity.HostCardEntity;
import com.garribex.live.ui.live.entity.LiveChatItemEntity;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.ui.live.entity.LiveRoomRecommendEntity;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.ui.mine.entity.AnchorCenterEntity;
import com.garribex.live.ui.mine.entity.ChatIntimacyAwardEntity;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.ui.mine.entity.GetGiftEntity;
import com.garribex.live.ui.mine.entity.InComeListEntity;
import com.garribex.live.ui.mine.entity.IsUsedEntity;
import com.garribex.live.ui.mine.entity.LevelDetailEntity;
import com.garribex.live.ui.mine.entity.MyGiftEntity;
import com.garribex.live.ui.mine.entity.MyInterActEntity;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.ui.mine.entity.PushListEntity;
import com.garribex.live.ui.mine.entity.PushMsgEntity;
import com.garribex.live.ui.mine.entity.SmartVerifyEntity;
import com.garribex.live.ui.settings.entity.AccountCancellationEntity;
import com.garribex.live.ui.settings.entity.BindInfo;
import com.garribex.live.ui.settings.entity.UserMsgFeeConfigEntity;
import com.garribex.live.ui.settings.entity.UserMsgFeeListEntity;
import com.garribex.live.ui.splash.entity.ReSplashEntity;
import com.garribex.live.ui.store.entity.UserEntity;
import com.garribex.live.ui.user.LoginTokenEntity;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.entity.InviteContentEntity;
import com.garribex.live.ui.user.entity.RealInfoEntity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.user.entity.UserMineInfoEntity;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.utils.gift.GiftsEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 直播需要的用户相关接口Api
 */
public interface LiveUserApi {

    /**
     * 查询用户详情
     */
    @GET("user/getUserByFuid")
    Call<ResModel<UserEntity>> getUserByFuid(@Query("fuid") String fuid);

    /**
     * 查询是否已经第一次登录, 若是则调用新人礼包弹出框
     *
     * @param params
     * @return
     */
    @GET("user/usrbind/checkFirstLogin")
    Call<ResModel<CheckNewUserEntity>> checkFirstLogin(@QueryMap HashMap<String, String> params);

    /**
     * 验证是否填写邀请码
     *
     * @param body
     * @return
     */
    @POST("user/usrbind/checkCodeIsTrue")
    Call<ResModel<Map<String, String>>> checkBindCode(@Body RequestBody body);

    /**
     * 填写邀请码
     *
     * @param code 邀请码
     * @return
     */
    @POST("user/invitecode")
    Call<ResModel<ResMsg>> applyInviteCode(@Query("invite_code") String code);

    /////////////////搭讪/////////////////

    /**
     * 获取搭讪内容
     */
    @GET("user/api/greet")
    Call<ResModel<GreetContentEntity>> getGreetContent(@Query("type") String sex);

    /**
     * 获取推荐
     */
    @GET("user/api/recommend/accost")
    Call<ResModel<List<SocialUserEntity>>> getAccostRecommend();

    /**
     * 发送搭讪内容
     */
    @POST("user/api/greet")
    Call<ResModel> greet(@Body RequestBody body);

    //////////////////交友/////////////////

    /**
     * 查询交友推荐列表
     *
     * @param ageType "1" 90后, "2"80后,"3"00后
     * @param current 第几页
     * @param size    一页数量
     * @return
     */
    @GET("user/api/recommend/default")
    Call<ResModel<HomeMakeFriendEntity>> getDefaultRecommend(@Query("ageType") int ageType, @Query("gender") int sex, @Query("current") int current, @Query("size") int size);

    //////////////////语聊匹配/////////////////

    /**
     * 语聊匹配(随机)
     */
    @GET("user/api/match/random_recommend")
    Call<ResModel<LoveRecommendEntity>> getRandomMatch();

    /**
     * 语聊匹配（附近)
     */
    @GET("user/api/match/nearby_chat")
    Call<ResModel<HomeMakeFriendEntity>> getNearbyChatRecommend(@Query("channel") int channel, @Query("ageType") int ageType, @Query("gender") int sex, @Query("current") int current, @Query("size") int size);

    //////////////////我的界面/////////////////

    /**
     * 查询用户界面信息
     */
    @GET("user/api/social/getUserHome")
    Call<ResModel<UserMyInfoEntity>> getUserMyInfo();

    /**
     * 查询用户主页信息
     */
    @GET("user/api/social/getUserHome")
    Call<ResModel<UserMineInfoEntity>> getUserMineInfo();

    /**
     * 查询主播中心信息
     */
    @GET("user/api/anchor/info")
    Call<ResModel<AnchorCenterEntity>> getAnchorInfo();

    /**
     * 提交主播申请
     */
    @POST("user/personal/saveAnchorApply")
    Call<ResModel> saveAnchorApply(@Body RequestBody body);

    /**
     * 查询用户是否实名认证
     */
    @GET("user/personal/checkAuthentication")
    Call<ResModel<Map<String, Integer>>> checkAuthentication();

    /**
     * 获取基本信息
     */
    @GET("user/api/user/info")
    Call<ResModel<UserInfoDetailEntity>> getUserInfo();

    /**
     * 查询社交用户信息
     */
    @GET("user/api/social/getUserInfo/{userId}")
    Call<ResModel<SocialUserInfoEntity>> getSocialUserInfo(@Path("userId") String userId);

    /**
     * 查询社交用户信息(Rx)
     */
    @GET("user/api/social/getUserInfo/{userId}")
    io.reactivex.Observable<ResModel<SocialUserInfoEntity>> getSocialUserInfoRx(@Path("userId") String userId);

    /**
     * 查询用户活跃信息
     */
    @GET("user/api/social/user/active/{user}")
    Call<ResModel<SocialActiveEntity>> getSocialActive(@Path("user") String user);

    /**
     * 获取随机昵称
     */
    @GET("user/api/social/user/random_name")
    Call<ResModel<String>> getRandomName();

    /**
     * 上传文件到云存储
     */
    @POST("biz/upload/yunAndCheck")
    Call<ResModel> uploadToYunAndCheck(@Body MultipartBody file);

    /**
     * 上传文件并返回url
     */
    @POST("biz/upload/yunAndCheck")
    Call<ResModel<FileUploadEntity>> uploadFileAndCheck(@Body MultipartBody file);

    /**
     * 查询banner数量
     */
    @GET("user/api/user/other/count?isNew=1")
    Call<ResModel<BannerCountEntity>> getBannerCount();

    /**
     * 版本更新提醒设置更新
     *
     * @param one_disturb 默认1(开启) 0（关闭）
     * @return
     */
    @POST("user/updateonedisturb")
    Call<ResModel<ResMsg>> updateOneDisturb(@Query("one_disturb") int one_disturb);

    //////////////////互动消息/////////////////
    @GET("user/api/dynamics/interact")
    Call<ResModel<MyInterActEntity>> getInteractions(@Query("current") int current, @Query("size") int size);

    /**
     * 获取实名认证信息
     */
    @GET("user/api/user/real_info")
    Call<ResModel<RealInfoEntity>> getRealInfo();

    /**
     * 绑定手机号
     */
    @PUT("user/usrbind/userBindPhone")
    Call<ResModel<Map<String, String>>> bindPhone(@Body RequestBody body);

    /**
     * 更新照片
     */
    @PUT("user/personal/updatePic")
    Call<ResModel> updatePic(@Query("newPic") String newPic, @Query("oldPic") String oldPic);

    @POST("user/deletepic")
    Call<ResModel<ResMsg>> deletePic(@Query("pic") String picture);

    /////////////// 神秘人/////////////////

    /**
     * 神秘人收入查询
     */
    @GET("user/api/social/home/getUserEarnings/MAHUA")
    Call<ResModel<MySecretIncomeEntity>> getSecretIncome();

    ///////////////  转账/////////////////

    /**
     * 收入明细分页查询  changeType   (1-神秘人进行中,2-神秘人已完成 3-转账进行中 ,4转账已完成 )
     *
     * @param type 1.进行中 2.已完成
     * @return
     */
    @GET("user/api/social/income/page")
    Call<ResModel<InComeListEntity>> getIncomeList(@Query("userId") String userId, @Query("changeType") int type, @Query("current") int current, @Query("size") int size);

    ///////////////  活动/////////////////

    /**
     * 获取版本更新
     *
     * @return
     */
    @GET("marketing/versionupdate/getVersionUpdate")
    Call<ResModel<UpdateEntity>> getVersionUpdate();

    /**
     * 获取push消息总数
     *
     * @return
     */
    @GET("marketing/clientpushmsg/getPushMsg")
    Call<ResModel<List<PushMsgEntity>>> getPushMsg();

    /**
     * 获取push消息详情
     *
     * @return
     */
    @GET("marketing/clientpushmsg/getPushMsgList")
    Call<ResModel<PushListEntity>> getPushMsgList(@Query("msgType") int msgType, @Query("current") int current, @Query("size") int size);

    /**
     * 获取礼物包列表
     *
     * @return
     */
    @GET("goods/giftinfo/getGiftPackageList/{version}")
    Call<ResModel<GiftsEntity>> getGiftPackages(@Path("version") int type);

    /**
     * 获取礼包
     */
    @GET("marketing/giftbox/getGiftBox")
    Call<ResModel<LiveFirstRechargeEntity>> getGiftBox();

    /**
     * 根据id获取礼包
     */
    @GET("marketing/giftbox/getGiftBox")
    Call<ResModel<LiveFirstRechargeEntity>> getGiftBoxById(@Query("id") String id);

    //////////////////闪屏和推荐/////////////////

    /**
     * 获取推荐闪屏
     *
     * @return
     */
    @GET("user/advertising/getRecommendedList")
    Call<ResModel<ReSplashEntity>> getRecommendedSplash();

    //////////////////礼物和聊天/////////////////

    @GET("user/api/user/cancellationFlag/{userId}")
    Call<ResModel<Boolean>> getCancellationFlag(@Path("userId") String userId);

    /**
     * 是否显示礼物
     *
     * @param id
     * @return
     */
    @GET("user/checkIsUse")
    Call<ResModel<IsUsedEntity>> checkGiftUsed(@Query("giftId") String id);

    /**
     * 获取礼物列表
     *
     * @param type 礼物类型 0随机礼物
     * @return
     */
    @GET("user/giftListDetail")
    Call<ResModel<GetGiftEntity>> getGiftListDetail(@Query("type") String type);

    /**
     * 查询快捷消息
     *
     * @return
     */
    @GET("user/api/greet/getSwiftMsg")
    Call<ResModel<GreetContentEntity.GreetContentBean>> getSwiftMsg();

    /**
     * 邀请码获取
     *
     * @return
     */
    @GET("user/invite/getInviteInfo")
    Call<ResModel<InviteContentEntity>> getInviteInfo();

    /**
     * 亲密度奖励等级详情
     *
     * @return
     */
    @GET("marketing/api/intimacy/reward/list/{sideUserId}")
    Call<ResModel<IntimacyEntity>> getIntimacyReward(@Path("sideUserId") String sideUserId);

    /**
     * 下一级亲密度奖励
     */
    @GET("marketing/api/intimacy/reward/next/{sideUserId}")
    Call<ResModel<ChatIntimacyAwardEntity>> getNextIntimacyReward(@Path("sideUserId") String sideUserId);

    /**
     * 亲密度领取详情
     *
     * @return
     */
    @GET("marketing/api/intimacy/reward/receive/record/pageStranger")
    Call<ResModel<List<ChatInfo>>> getStrangerRewardRecords(@Query("current") int current, @Query("size") int size);

    /**
     * Pages the close-friend reward records the same way getStrangerRewardRecords pages the
     * stranger ones; only the path differs. Both decode each list element into a ChatInfo from the
     * chat UI library. Because current and size are primitive ints, they are always present in the
     * URL. For example, current 2 with size 20 yields ?current=2&size=20, and the server decides
     * which rows that page covers. The declared data type is a bare List, not a page object, so it
     * holds no total count or last-page flag.
     */
    @GET("marketing/api/intimacy/reward/receive/record/pageCloseFriend")
    Call<ResModel<List<ChatInfo>>> getCloseFriendRecords(@Query("current") int current, @Query("size") int size);

    /**
     * Takes no arguments and no paging, so one request returns the whole list of close-friend user
     * ids as strings inside ResModel. It shares the record path prefix with the two paged
     * reward-record calls above it, but returns only ids instead of ChatInfo entries. That suits a
     * caller that only needs to test whether a given user id is among them. Like every Call
     * declared here, the returned object can be executed or enqueued once; running the same
     * request again needs clone().
     */
    @GET("marketing/api/intimacy/reward/receive/record/getCloseFriendUserIdList")
    Call<ResModel<List<String>>> getCloseFriendIds();

    /**
     * 领取亲密度奖励
     *
     * @return
     */
    @GET("marketing/api/intimacy/reward/receive/record/receive_reward")
    Call<ResModel<IntimacyAwardEntity>> receiveIntimacyReward(@Query("rewardId") String rewardId, @Query("sideUserId") String sideUserId);

    /**
     * 获取亲密度特权
     *
     * @return
     */
    @GET("marketing/api/intimacy/privilege/list/{sideUserId}")
    Call<ResModel<List<IntimacyPrivilegeEntity>>> getIntimacyPrivileges(@Path("sideUserId") String sideUserId);

    ///////////////活动界面/////////////////

    /**
     * 查询活动列表
     *
     * @param type      10 直播间福利 20 活动列表 30 直播间悬浮图标
     * @param anchorFuid
     * @return
     */
    @GET("marketing/activityApi/activityList/{type}")
    Call<ResModel<List<ActivityListEntity>>> getActivityList(@Path("type") String type, @Query("anchorId") String anchorFuid);

    /**
     * 查询banner信息
     *
     * @param id banner的id
     * @return
     */
    @GET("marketing/banner")
    Call<ResModel<ShareBannerEntity>> getBanner(@Query("id") String id);

    /**
     * 发起摇色子,一次玩一次
     *
     * @return
     */
    @POST("marketing/activityApi/play")
    Call<ResModel<DiceGameResultEntity>> playDiceGameSimple(@Query("code") String code, @Query("playType") int playType, @Query("anchorId") String anchorId);


    /**
     * 发起摇色子，可以跟多次玩
     */
    @POST("marketing/activityApi/play")
    Call<ResModel<DiceGameResultEntity>> playDiceGame(@Query("code") String code, @Query("playType") int playType, @Query("anchorId") String anchorId, @Query("playCount") int playCount);

    /////////////注销账号

    /**
     * 判断注销账号权限
     *
     * @return
     */
    @GET("user/api/user/cancellation")
    Call<ResModel<AccountCancellationEntity>> getAccountCancellation();

    /**
     * 注销账号提示词
     *
     * @return
     */
    @GET("user/api/user/cancellationContent")
    Call<ResModel<String>> getCancellationContent();

    /**
     * 注销账号
     */
    @POST("user/api/user/cancelUser")
    Call<ResModel<Object>> cancelUser();

    /**
     * 确认验证码
     */
    @POST("user/api/user/confirm/{code}")
    Call<ResModel<Boolean>> confirmCode(@Path("code") String code);

    /**
     * 绑定手机号 闪验
     *
     * @param body
     * @return
     */
    @PUT("user/usrbind/userBindPhoneByShanYan")
    Call<ResModel<Map<String, String>>> bindPhoneByShanYan(@Body RequestBody body);

    /**
     * 一键登录取本机号码
     */
    @POST("user/usrbind/getPhoneByShanYan")
    Call<ResModel<Map<String, String>>> getPhoneNumber(@Body RequestBody body);

    /**
     * 绑定第三方账号
     *
     * @return
     */
    @PUT("user/api/account/banding_third")
    Call<ResModel<Object>> bindThirdAccount(@Body RequestBody body);

    ////////////////过刷/////////////////

    /**
     * 发送短信获取验证码
     *
     * @param phone   手机号
     * @param channel 渠道 shanyan 闪验渠道 ,randomcode 默认渠道
     * @return
     */
    @GET("biz/msg/sendMsg")
    Call<ResModel> sendSms(@Query("phone") String phone, @Query("channel") String channel);

    /**
     * 查询账号绑定信息
     *
     * @return
     */
    @GET("user/api/account/info")
    Call<ResModel<BindInfo>> getBindInfo();

    /**
     * 获取上传token
     *
     * @return
     */
    @GET("biz/upload/getUpToken")
    Call<ResModel<QnTokenEntity>> getQnUploadToken();

    /**
     * 查询等级详情
     *
     * @return
     */
    @GET("user/getleveldetail")
    Call<ResModel<LevelDetailEntity>> getLevelDetail();

    /**
     * 兑换结算套餐
     *
     * @return
     */
    @GET("settlement/settleexchangemeal/exchange")
    Call<ResModel> exchangeSettlementMeal(@Query("id") String id, @Query("userId") String userId);

    /**
     * 使用礼物
     *
     * @param recordId 赠送记录id
     * @return
     */
    @GET("user/useGift")
    Call<ResModel<ResMsg>> useGift(@Query("giftId") String giftId, @Query("recordId") String recordId);

    /**
     * 获取背包中的礼物
     *
     * @return
     */
    @GET("user/userGiftList")
    Call<ResModel<MyGiftEntity>> getUserGiftList();

    /////////////////// 聊天设置

    /**
     * 修改信息回复费用
     *
     * @param msgFeeId
     * @param msgType
     * @return
     */
    @PUT("user/api/msgfee/saveMsgFeeConfig/{msgFeeId}/{msgType}")
    Call<ResModel> saveMsgFeeConfig(@Path("msgFeeId") int msgFeeId, @Path("msgType") int msgType);

    /**
     * 查询收费设置
     *
     * @return
     */
    @GET("user/api/msgfee/getUserMsgFeeConfig")
    Call<ResModel<UserMsgFeeConfigEntity>> getMsgFeeConfig();

    /**
     * 查询收费设置列表
     *
     * @return
     */
    @GET("user/api/msgfee/list/{msgType}")
    Call<ResModel<List<UserMsgFeeListEntity>>> getMsgFeeList(@Path("msgType") int msgType);

    /*** 交友偏好推荐 */
    @GET("user/api/recommend/random")
    Call<ResModel<LoveRecommendEntity>> getRandomRecommend(@Query("randomType") String type);

    /**
     * 上传基本信息
     *
     * @param body
     * @return
     */
    @POST("user/api/social/updateUsr")
    Call<ResModel> updateSocialUserBrief(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @POST("user/api/social/updateUsr")
    Call<ResModel<Object>> updateSocialUser(@Body RequestBody body);

    /**
     * 快捷设置
     *
     * @param type
     * @return
     */
    @GET("user/api/greet/setSwiftMsg")
    Call<ResModel> setSwiftMsg(@Query("contentId") String type, @Query("isSwiftMsg") String isSwiftMsg);

    /**
     * 查询用户等级
     */
    @GET("user/api/levelflow/getUserLevel")
    Call<ResModel<UserInfoLevelEntity>> getUserLevel(@Query("userId") String userId);

    /**
     * 删除常用语
     */
    @GET("user/api/greet/deleteGreetContent")
    Call<ResModel> deleteGreetContent(@Query("contentId") String type);

    /**
     * Edits the greeting phrase identified by contentId, the same id that deleteGreetContent and
     * setSwiftMsg send. It does so with a GET whose new text rides in the query string. Retrofit
     * percent-encodes the text as UTF-8, so each Chinese character costs three bytes and nine URL
     * characters. A 20-character phrase therefore becomes 180 characters of URL, which matters
     * wherever URL length is limited. A null content is left out of the URL entirely instead of
     * being sent empty.
     */
    @GET("user/api/greet/updateGreetContent")
    Call<ResModel> updateGreetContent(@Query("contentId") String contentId, @Query("content") String content);

    /**
     * 获取常用语
     */
    @GET("user/api/greet")
    Call<ResModel<GreetContentEntity>> getApprovedGreetContent(@Query("isApproved") String type, @Query("type") String sex);

    /**
     * 判断是否是新用户
     */
    @POST("usercheck/add")
    Call<ResModel<UserCheckResult>> checkNewUser();

    /**
     * 评价推荐 recommendType 推荐类型
     */
    @POST("user/api/recommend/evaluate")
    Call<ResModel> evaluateRecommend(@Query("evaluateType") String type, @Query("recommendType") String rec, @Query("sideUserId") String sideUserId);

    /**
     * 拉取推荐
     */
    @GET("user/api/recommend/pull")
    Call<ResModel> pullRecommend(@Query("pullScene") String type);

    /**
     * 快速推荐
     */
    @GET("user/api/recommend/speed")
    Call<ResModel<SocialUserEntity>> getSpeedRecommend();

    /**
     * 保存用户位置
     */
    @POST("user/user/location")
    Call<ResModel> reportLocation(@Body RequestBody body);


    /**
     * 查询认证结果
     */
    @GET("user/api/authentication/describeSmartVerify2/{certifyId}")
    Call<ResModel> describeSmartVerify(@Path("certifyId") String id);

    /**
     * 初始化认证
     */
    @POST("user/api/authentication/initSmartVerify2")
    Call<ResModel<SmartVerifyEntity>> initSmartVerify(@Body RequestBody body);

    /**
     * 获取直播间推荐列表
     */
    @GET("user/api/match/live_room_recommend")
    Call<ResModel<List<LiveRoomRecommendEntity>>> getLiveRoomRecommend(@Query("roomNo") String roomNo);

    //首页揭面纱推荐
    @GET("user/api/recommend/search")
    Call<ResModel<LookForTaListEntity>> searchRecommend(@Query("current") int current, @Query("size") int size);

    /**
     * 身份证认证
     */
    @GET("user/api/authentication/cardVerify/{cardNo}/{name}")
    Call<ResModel> cardVerify(@Path("cardNo") String id, @Path("name") String random);

    /**
     * 查询字典标签
     */
    @GET("admin/dict/type/{type}")
    Call<ResModel<List<AnchorLabel>>> getDictByType(@Path("type") String type);

    /**
     * 关注
     */
    @POST("main/attention/attention")
    Call<ResModel<ResMsg>> attention(@Body RequestBody body);

    /**
     * 添加用户登录信息
     */
    @POST("user/usrlogininfo/userLoginAdd")
    Call<ResModel<ResMsg>> addUserLoginInfo(@Body RequestBody body);

    //匹配离开直播间
    @POST("imWeb/liveRoom/leave")
    Call<ResModel> leaveLiveRoom(@Body RequestBody body);

    //发送游戏信息
    @POST("imWeb/gamecomepk/sendGamePk")
    Call<ResModel> sendGamePk(@Query("fromId") String fromId, @Query("toId") String toId, @Query("pkTime") String pkTime);

    /**
     * 继续一起玩
     */
    @POST("imWeb/gamecomepk/replayGameComePk")
    Call<ResModel> replayGameComePk(@Query("fromId") String formUserId, @Query("toId") String toUserId, @Query("pkTime") String id, @Query("type") String type);

    /**
     * 继续游戏
     */
    @POST("imWeb/gamecomepk/continueGameComePk")
    Call<ResModel> continueGameComePk(@Query("type") int type, @Query("gameId") String gameId);

    /**
     * 移出直播间
     */
    @POST("imWeb/liveRoom/kick")
    Call<ResModel> kickFromLiveRoom(@Body RequestBody body);

    /**
     * Fetches the gift catalogue with no parameters, decoded into a GiftListContainer, from a
     * goods path. That path is separate from getGiftPackages, which takes a version in the path,
     * and from getGiftListDetail, which filters by type under the user path. The three decode
     * different entity types and cannot stand in for one another. Since the method takes nothing,
     * repeated calls build the same URL, so any caching or change detection has to compare
     * response content, not request parameters.
     */
    @GET("goods/api/listGift")
    Call<ResModel<GiftListContainer>> listGifts();

    /**
     * 直播间聊天
     *
     * @return
     */
    @POST("imWeb/liveRoom/chat")
    Call<ResModel> sendLiveChat(@Body RequestBody body);

    /**
     * 查询聊天消息列表
     *
     * @return
     */
    @GET("goods/chat/listAll")
    Call<ResModel<List<LiveChatItemEntity>>> listLiveChats();

    /**
     * 主播mc获取用户 nickname/head
     *
     * @param fuid
     * @return
     */
    @GET("user/getnicknamehead")
    Call<ResModel<UserInfoDetailEntity>> getNicknameHead(@Query("f_uuid") String fuid);

    /**
     * 是否收到过滤消息
     * 1-开启
     * 0-关闭
     *
     * @return
     */
    @POST("user/api/user/user_privacy_set")
    io.reactivex.Observable<ResModel<Object>> setUserPrivacy(@Query("switchState") String switchState, @Query("code") int code);


    /**
     * 首页正在查询主播
     *
     * @return
     */

    @Deprecated
    @GET("user/getanchordetail")
    Call<ResModel<HostCardEntity>> getHostCard(@Query("f_uuid") String fuid);

    @GET("https://myip.ipip.net/")
    Call<ResponseBody> getIpInfo();

    @GET
    @Streaming
    Call<ResponseBody> downloadStream(@Url String dnUrl);

    @POST("auth/mobile/token/shanyan")
    Call<LoginTokenEntity> loginWithShanYan(@QueryMap Map<String, String> params, @Query("appkey") String appKey,
                                            @Query("shareUserId") String shareUserId,
                                            @Query("shareAnchorId") String shareAnchorId,
                                            @Query("deviceId") String deviceId);

    @POST("auth/mobile/token/vercode")
    Call<LoginTokenEntity> loginWithVerifyCode(@Query("phone") String phone, @Query("code") String code,
                                               @Query("inviteCode") String inviteCode,
                                               @Query("shareUserId") String shareUserId,
                                               @Query("shareAnchorId") String shareAnchorId,
                                               @Query("deviceId") String deviceId);

    /**
     * 第三方登录
     *
     * @param thirdPartyId 第三方用户ID
     */
    @POST("auth/mobile/token/third")
    Call<LoginTokenEntity> loginThirdParty(@Query("openid") String thirdPartyId, @Query("code") String loginChannel,@Query("type") String type,
                                           @Query("nickname") String nickName,
                                           @Query("union_id") String unionId,
                                           @Query("shareUserId") String shareUserId,
                                           @Query("shareAnchorId") String shareAnchorId,
                                           @Query("phone") String phone,
                                           @Query("deviceId") String deviceId);

    /**
     * 手机密码登录
     */
    @FormUrlEncoded
    @POST("auth/mobile/password")
    Call<LoginTokenEntity> loginWithPassword(@Query("phone") String phone, @Field("password") String password, @Query("inviteCode") String inviteCode,
                                             @Query("shareUserId") String shareUserId,
                                             @Query("shareAnchorId") String shareAnchorId,
                                             @Query("deviceId") String deviceId);

    /**
     * 修改实名认证详情
     *
     * @param params
     * @return
     */
    @POST("user/updatereal")
    Call<ResModel<ResMsg>> updateRealInfo(@QueryMap HashMap<String, String> params);

}
