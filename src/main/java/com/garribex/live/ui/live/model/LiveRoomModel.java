/*
 * Loads one host's live room details and wraps the HTTP calls made from a live room: gifts and
 * orders, moderation, chat, follows, fan removal and profile lookups. Loading runs through the
 * inherited BModel flow. getModelCall builds the room-info request from hostId and
 * businessScenario, and setData saves the room's logoId as the session key. createOrder and
 * sendDrawGift read that session key back as logoId, so they belong after a room has loaded. Of
 * the requests that send a body, all but delFans build a field map and convert it with the
 * inherited getRequestBody. Every request method except getTypeLabelList enqueues the given
 * callback and returns the Call, which the caller can cancel.
 */
package com.garribex.live.ui.live.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.giftbuilder.entity.DrawGiftPlayInfo;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.AppConfig;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.api.MainApi;
import com.garribex.live.api.SocialApi;
import com.garribex.live.api.UrlPostApi;
import com.garribex.live.api.WealthApi;
import com.garribex.live.presenter.PlayerController;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.AchievementEntity;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.entity.CreateSocialOrderResponseEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.entity.HostCardEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.entity.PlazaAllHost;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.live.entity.UserCardEntity;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LiveRoomModel extends BModel<LiveRoomEntity> {
    /**
     * Result codes kept as public constants for callers; nothing in this class compares a response
     * against them.
     */
    public static final int CODE_LIVE_SECRET_NO = 20015;
    public static final int CODE_VIP_NO_BUY = 20017;
    public static final int CODE_VIP_EXPIRED = 20018;
    public static final int CODE_PAY_CHARGE_NO_MONEY = 20020;
    public static final int CODE_CHECK_CHARGE = 20022;
    public static final int CODE_LIVE_END = 20023;
    public static final int CODE_LIVE_SECRET_LEVEL_LIMIT = 20024;
    public static final int CODE_NO_INVITE_CODE = 20031;
    public static final int CODE_LIVE_HOST_HAS_ROOM = 20026;

    /**
     * Read only by getModelCall, which sends it unchanged as the host whose room is fetched, so
     * setHostId must come before a load.
     */
    String hostId;
    String secret;
    /**
     * Scenario name sent with the room-info request; it starts as OTHER and getModelCall resets it
     * to OTHER if a caller set it null or empty.
     */
    String businessScenario = "OTHER";

    MainApi mainApi;
    LiveUserApi userApi;
    UrlPostApi giftApi;
    SocialApi socialApi;
    WealthApi wealthApi;



    /**
     * Resolves the five API clients once from the ApiManager singleton; userApi holds the root API
     * and giftApi the generic URL post API.
     */
    public LiveRoomModel() {
        mainApi = ApiManager.getInstance().getMainApi();
        userApi = ApiManager.getInstance().getRootApi();
        giftApi = ApiManager.getInstance().getUrlPostApi();
        socialApi = ApiManager.getInstance().getSocialApi();
        wealthApi  = ApiManager.getInstance().getWealthApi();
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setBusinessScenario(String businessScenario) {
        this.businessScenario = businessScenario;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    protected Call<ResModel<LiveRoomEntity>> getModelCall() {
        // The default is restored here because setBusinessScenario accepts null or an empty
        // string; for example, after setBusinessScenario("") the request still goes out with
        // OTHER.
        if (TextUtils.isEmpty(businessScenario)) {
            businessScenario = "OTHER";
        }
        return mainApi.getLiveRoomInfo(businessScenario, hostId);
    }

    /**
     * 获取直播间赛道
     */

    public Call<ResModel<GiftListContainer>> getTypeLabelList() {


        // Fetches the gift list from the root API but does not enqueue it, unlike the other
        // request methods, so the caller must enqueue or execute the returned Call.
        Call<ResModel<GiftListContainer>> call = userApi.listGifts();
        return call;
    }






    @Override
    public void setData(boolean refresh, ResModel<LiveRoomEntity> resModel) {
        // Saving logoId as the session key here is what createOrder and sendDrawGift later send as
        // logoId.
        LiveRoomEntity liveRoomEntity = resModel.getData();
        UserSession.getInstance().setSessionKey(liveRoomEntity.getLogoId());
        //根据播放类型选择拉流地址
        String playUrl = liveRoomEntity.getRtmpPlayUrlFluent();
        // Clarity type 2 switches to the public URL, and any other stored value keeps the fluent
        // URL; for example, with clarity 1 the fluent URL is the one tested below.
        if (PrefsCache.getInstance().getClarityType() == 2L) {
            playUrl = liveRoomEntity.getRtmpPublicUrl();
        }
        if (!PlayerController.isPlayableUrl(playUrl)) {
            UserSession.getInstance().setPhoneNumber(liveRoomEntity.getUpdateTime());
        }
    }

    @Override
    public boolean isEmpty() {
        // Returns false whatever the loaded data holds, so this model never reports itself as
        // empty.
        return false;
    }


    public Call<ResModel<PayChargeResult>> payChargeRoom(String anchorId, ResModelCallback2<PayChargeResult> callback) {
        // Sends the anchor id to payAnchorFee and delivers the PayChargeResult to the callback.
        Call<ResModel<PayChargeResult>> call = mainApi.payAnchorFee(anchorId);
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<CreateOrderResponseEntity>> createOrder(String anchorId, String userId, String giftId, String extention,
                                                                 int giftNum, String level, ResModelCallback2<CreateOrderResponseEntity> resModelCallback2) {

        // The anchorId argument is sent as userId and the userId argument as receiveUserId; giftId
        // and giftNum become goodsId and goodsNum.
        Map<String, Object> params = new HashMap<>();
        params.put("extention",extention);
        params.put("goodsId",giftId);
        params.put("goodsNum",giftNum);
        params.put("receiveUserId",userId);
        params.put("userId",anchorId);
        // goodsSource is added only when level is non-empty; a null or empty level leaves the
        // field out of the body.
        if (!TextUtils.isEmpty(level)) {
            params.put("goodsSource",level);
        }

        // Reads the session key that setData stored from the loaded room's logoId.
        params.put("logoId", UserSession.getInstance().getSessionKey());

        RequestBody requestBody = getRequestBody(params);

        // Order creation uses the order API taken from ApiManager on each call rather than one of
        // the fields.
        Call<ResModel<CreateOrderResponseEntity>> call = ApiManager.getInstance().getOrderApi().generateOrder(requestBody);
        call.enqueue(resModelCallback2);
        return call;
    }

    /**
     * 送出亲密关系礼物
     */
    public Call<ResModel<CreateSocialOrderResponseEntity>> createSocialOrder(String anchorId, String userId, String giftId, String extention,
                                                                 int giftNum, String level, ResModelCallback2<CreateSocialOrderResponseEntity> resModelCallback2) {

        // Same fields and argument mapping as createOrder, but no logoId is added and the body
        // goes to generateSocialOrder.
        Map<String, Object> params = new HashMap<>();
        params.put("extention",extention);
        params.put("goodsId",giftId);
        params.put("goodsNum",giftNum);
        params.put("receiveUserId",userId);
        params.put("userId",anchorId);
        if (!TextUtils.isEmpty(level)) {
            params.put("goodsSource",level);
        }

        RequestBody requestBody = getRequestBody(params);

        Call<ResModel<CreateSocialOrderResponseEntity>> call = ApiManager.getInstance().getOrderApi().generateSocialOrder(requestBody);
        call.enqueue(resModelCallback2);
        return call;
    }



    /**
     * Posts to baseUrl + "order/api/drawGift" through the generic URL post API. The draw info is
     * turned into a JSON string by fastjson and sent as a string field. It is not nested as an
     * object.
     */
    public Call<ResModel<GiftListContainer>> sendDrawGift(String anchorId, List<Map> maps, DrawGiftPlayInfo drawGiftPlayInfo, ResModelCallback2<GiftListContainer> resModelCallback2) {

        Map<String,Object> params = new HashMap<>();
        // The details list goes in as given, and logoId again comes from the session key set by
        // setData.
        params.put("anchorId",anchorId);
        params.put("details",maps);
        params.put("giftDrawJson", JSON.toJSONString(drawGiftPlayInfo));
        params.put("logoId",UserSession.getInstance().getSessionKey());
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel<GiftListContainer>> call = giftApi.postUrl(AppConfig.baseUrl + "order/api/drawGift",requestBody);
        call.enqueue(resModelCallback2);
        return call;
    }

    public Call<ResModel> setcontrol(String userId, String controlFlag, int type, ResModelCallback callback) {
        // Sends fixed type 2 to setControl. setadmin sends the same fields with type 1 to
        // updateUserControl.
        Map<String, Object> params = new HashMap<>();
        // The int type argument becomes controlFlag and the controlFlag string becomes
        // anchorUserId, so callers pass the anchor id in controlFlag.
        params.put("controlFlag",type);
        params.put("type",2);
        params.put("userId",userId);
        params.put("anchorUserId",controlFlag);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = mainApi.setControl(requestBody);
        call.enqueue(callback);
        return call;
    }

    /**
     *设置直播间用戶权限
     */

    public Call<ResModel> setadmin(String userId, String controlFlag, int type, ResModelCallback callback) {
        // Same mapping as setcontrol, with type sent as controlFlag and controlFlag as
        // anchorUserId, but with the fixed type 1 and the updateUserControl endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("controlFlag",type);
        params.put("type",1);
        params.put("userId",userId);
        params.put("anchorUserId",controlFlag);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = mainApi.updateUserControl(requestBody);
        call.enqueue(callback);
        return call;
    }

    /**
     * 举报主播
     */
    public Call<ResModel> report(String uid, String s1, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The body carries only uid; ReportModel.sceneReportUser posts to the same submitComplaint
        // endpoint and adds reasonType and sceneType.
        params.put("uid", uid);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = mainApi.submitComplaint(requestBody);
        call.enqueue(callback);
        return call;
    }


    /**
     * 黑名单禁言
     */
    public Call<ResModel> blackUser(String userId, int type, ResModelCallback modelCallback) {
        Map<String, Object> params = new HashMap<>();
        // type is sent as blackFlag for the given user; no anchor id is included.
        params.put("blackFlag",type);
        params.put("userId",userId);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = mainApi.blackUser(requestBody);
        call.enqueue(modelCallback);
        return call;
    }

    /**
     * 禁言用户
     */

    public Call<ResModel> forbidUser(String userId, String userId1, int type, int bantype, ResModelCallback modelCallback) {
        Map<String, Object> params = new HashMap<>();
        // The arguments cross over: userId goes to anchorUserId and userId1 to userId, while type
        // is sent as forbidFlag and bantype as type.
        params.put("forbidFlag",type);
        params.put("type",bantype);
        params.put("anchorUserId",userId);
        params.put("userId",userId1);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = mainApi.forbidUser(requestBody);
        call.enqueue(modelCallback);
        return call;
    }

    /**
     * 踢人
     */
    public Call<ResModel> liveKick(String anchorId, String userId , ResModelCallback modelCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId",anchorId);
        params.put("userId",userId);
        RequestBody requestBody = getRequestBody(params);
        // Kick and leave both post through the root API rather than mainApi.
        Call<ResModel> call = userApi.kickFromLiveRoom(requestBody);
        call.enqueue(modelCallback);
        return call;
    }


    /**
     * 用户上报离开直播间
     */
    public Call<ResModel> liveLeave(String anchorId, String userId, int controlFlag, ResModelCallback modelCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId",anchorId);
        // The int controlFlag argument is sent as userType.
        params.put("userType",controlFlag);
        params.put("userId",userId);
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel> call = userApi.leaveLiveRoom(requestBody);
        call.enqueue(modelCallback);
        return call;
    }


    /**
     * 上传用户封面
     */
    public Call<ResModel> uploadUserCover(String logoId, String uploadPicUrl, ResModelCallback modelCallback) {

        // logoId and the picture URL go to updatePic as separate arguments, with no request body.
        Call<ResModel> call = userApi.updatePic(logoId,uploadPicUrl);
        call.enqueue(modelCallback);
        return call;
    }


    /**
     * 聊天
     */
    public Call<ResModel> liveChat(String adminFlag, String controlFlag, String medalUrl, String tailUrl, String anchorId,
                                   String userId, String msg, int userType, ResModelCallback modelCallback) {
        // Each argument is copied into the body under its own name, and userType stays an int.
        Map<String, Object> params = new HashMap<>();
        params.put("adminFlag",adminFlag);
        params.put("controlFlag",controlFlag);
        params.put("medalUrl",medalUrl);
        params.put("tailUrl",tailUrl);
        params.put("anchorId",anchorId);
        params.put("msg",msg);
        params.put("userId",userId);
        params.put("userType",userType);
        RequestBody requestBody = getRequestBody(params);

        Call<ResModel> call = userApi.sendLiveChat(requestBody);
        call.enqueue(modelCallback);
        return call;
    }

    public Call<ResModel<UserCardEntity>> getUserInfo(String uid, Callback<ResModel<UserCardEntity>> callback) {
        // Plain lookup by uid; getUserInfoOnDialog fetches the in-room card instead and needs the
        // room's logoId as well.
        Call<ResModel<UserCardEntity>> call = mainApi.getById(uid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取直播间内用户资料卡
     */
    public Call<ResModel<UserCardEntity>> getUserInfoOnDialog(String uid, String logoId, Callback<ResModel<UserCardEntity>> callback) {
        // logoId is passed before uid, the reverse of this method's parameter order.
        Call<ResModel<UserCardEntity>> call = mainApi.getLiveRoomUserCard(logoId,uid);
        call.enqueue(callback);
        return call;


    }

    /**
     * 获取主播广场列表
     */
    public Call<ResModel<List<PlazaAllHost>>> getPlazaAllHost(ResModelCallback2<List<PlazaAllHost>> callback) {
        Call<ResModel<List<PlazaAllHost>>> listCall = mainApi.getSquareList();
        listCall.enqueue(callback);
        return listCall;
    }


    /**
     * 获取当前主播信息
     */
    public Call<ResModel<HostCardEntity>> getHostCard(String uid, Callback<ResModel<HostCardEntity>> callback) {
        Call<ResModel<HostCardEntity>> call = userApi.getHostCard(uid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 添加关注用户
     */
    public Call<ResModel<ResMsg>> attentionUser(String hostId, int status, Callback<ResModel<ResMsg>> callback) {
        Map<String, Object> params = new HashMap<>();
        // hostId here is the parameter, not the field; status is sent as attention, sendIm is read
        // from the static AttentionModel.isSendIm at call time, and the follower id comes from
        // UserSession.getUserId2.
        params.put("attentionUid",hostId);
        params.put("attention",status);
        params.put("sendIm", AttentionModel.isSendIm);
        params.put("userId", UserSession.getInstance().getUserId2());
        RequestBody requestBody = getRequestBody(params);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(requestBody);
        call.enqueue(callback);
        return call;
    }

    /**
     * 踢粉丝群
     */
    public Call<ResModel<ResMsg>> delFans(List params, Callback<ResModel<ResMsg>> callback) {
        // The raw list is serialized with fastjson instead of going through getRequestBody, so the
        // body is a JSON array of whatever elements the caller supplied.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));

        Call<ResModel<ResMsg>> call = mainApi.removeFan(requestBody);
        call.enqueue(callback);
        return call;
    }

    /**
     * 分享任务回调
     */
    public Call<ResModel> shareTask(String roomOwnerId,  Callback callback) {

        // Passes the room owner's id to liveShareCallback; the response carries no typed data.
        Call<ResModel> call = mainApi.liveShareCallback(roomOwnerId);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取当前亲密关系等级
     */
    public Call getSocialUserInfo(String uid, Callback<ResModel<SocialUserInfoEntity>> callback) {
        // This and the next three lookups take their API from ApiManager on each call and return a
        // raw Call; the typed result reaches only the callback.
        Call<ResModel<SocialUserInfoEntity>> call = ApiManager.getInstance().getRootApi().getSocialUserInfo(uid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 生成主播关系
     */
    public Call active(String uid, Callback<ResModel<SocialActiveEntity>> callback) {
        Call<ResModel<SocialActiveEntity>> call = ApiManager.getInstance().getRootApi().getSocialActive(uid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取成就信息
     */
    public Call getAchievementInfo(String uid, Callback<ResModel<AchievementEntity>> callback) {
        Call<ResModel<AchievementEntity>> call = ApiManager.getInstance().getMainApi().getAchievement(uid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 获取当前等级
     */
    public Call getUserLevel(String uid, Callback<ResModel<UserInfoLevelEntity>> callback) {
        Call<ResModel<UserInfoLevelEntity>> call = ApiManager.getInstance().getRootApi().getUserLevel(uid);
        call.enqueue(callback);
        return call;
    }
}
