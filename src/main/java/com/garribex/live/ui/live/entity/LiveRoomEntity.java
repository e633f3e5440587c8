/*
 * Carries the state of one live room as the client sees it: the anchor's identity and cover,
 * stream addresses, broadcast and camera state, paid and password access, guard and gift data,
 * shop, banners, tips and wish list. Most state is held in string or int flags, and a few boolean
 * helpers turn them into yes/no answers by comparing with fixed values such as "1", 1, 2 or -1.
 * Fields never set keep their defaults: many strings start empty, while several strings and every
 * list start null. The class implements Serializable, and so do both nested tip classes.
 */
package com.garribex.live.ui.live.entity;

import android.text.TextUtils;

import com.garribex.live.ui.config.entity.ShareEntity;
import com.garribex.live.ui.home.entity.BannerInfo;

import java.io.Serializable;
import java.util.List;

public class LiveRoomEntity implements Serializable {
    /**
     * Values of anchorState, compared as strings; the field starts at Living_State, so a freshly
     * created object reports a live room.
     */
    public static final String LiveJin_State = "2";
    public static final String Living_State = "1";
    public static final String Lived_State = "0";
    public static final String SQUARE = "SQUARE";
    public static final String HOME ="HOME";
    public static final String OTHER="OTHER";
    private int luckyValue;//鲜花
    private boolean isHost = false;//是用户自己的房间
    private String userId = "";//用户ID
    private String head = "";//用户头像
    private String nickname = "";//用户昵称
    /**
     * Left null until set, unlike most neighbouring strings that start empty.
     */
    private String roomNo;
    private String anchorCover = "";
    private String anchorState = Living_State; // 主播直播状态：空：未开播, 1:直播中, 2:已禁播，默认1
    private String attentionFlag = "";
    private String rtmpPublicUrl = "";
    private String rtmpPlayUrlFluent = "";
    private int luckyValueAll;

    private String anchorNotice = "";
    private String title = "";//房间标题

    private String type = "0"; // 房间类型：0为普通房间，1为私密房间

    private long endTime = 0;//下播倒计时时间戳

    private String totalVirtual = ""; // 总的价值
    private String total = ""; // 距离上一个级别差
    private String aliasName ;
    private String domain = "";
    /**
     * 是否为付费直播间：0：否，1：是
     */
    private int isFee =0;
    /**
     * Stored as a string, separate from the int isFee that isFee() tests.
     */
    private String fee_count ="";

    private int is_secret= 0; // 是否为私密直播间：0：否，1：是
    private String secret = ""; // 私密直播间密码，注意：当is_secret为1才有效
    private String secret_level = ""; // 进入该直播间的等级
    private String cameraState = "1"; // 主播镜头状态: 0: 关闭, 1:打开


    /**
     * Package-private, unlike its neighbours, so classes in this package can read it directly as
     * well as through getStartTime.
     */
    long startTime = 0;//开播倒计时时间戳
    private String wealth = ""; // 贵族ID
    /**
     * Both flags start null, and unlike joinFlag and showShopFlag no helper here turns them into
     * booleans.
     */
    private String controlFlag;
    private  String  adminFlag;
    //贵族到期后的时间，是一个long类型的值
    private String guardEndTime = "";
    //上个礼物的id
    private String shortGiftId = "";
    //是否为守护者
    private int guardType = -1;
    //新追加连接字段
    private String updateTime;
    private int port;
    private String shortGiftPic = "";
    private String joinFlag;//是否加入了守护团
    private String medalUrl;
    private String tailUrl;
    /**
     * isPKStyle tests this for exactly 2; the default 0 and any other value count as a normal
     * room.
     */
    private int style =0; //0 为普通直播间 2为pk直播间
    //直播飘屏Url
    private String liveTipUrl = "";

    private String logoId = "";

    private ShareEntity shareContent;

    private List<LiveTipEntity> liveTip;

    private int shopNum;

    /**
     * Starts as "0", so showShopFlag() returns false until a "1" is stored.
     */
    private String showShopFlag = "0"; //该房间是否支持购物
    //是否是招募风格的直播间
    private int style2 = 1;
   //抽奖图片
    private String lotteryUrl="";
    private String lipstickUrl="";

    private String activityPic;

    /**
     * Package-private and not initialised, like bet, so both read as null until their setters run.
     */
    List<BannerInfo> bannerList;
    List<String> bet;

    private List<ActivityBean.ActivityListBean> bannerActivityList;

    /**
     * Null by default rather than an empty list.
     */
    private List<SingleWishListItem> singleWishList; // 主播单主设置心愿单列表

    /**
     * isCamera() treats only 1 as on; it is unrelated to the string cameraState.
     */
    private int isCamera = 0;

    public String getAnchorNotice() {
        return anchorNotice;
    }

    public void setAnchorNotice(String anchorNotice) {
        this.anchorNotice = anchorNotice;
    }

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public String getLipstickUrl() {
        return lipstickUrl;
    }

    public void setLipstickUrl(String lipstickUrl) {
        this.lipstickUrl = lipstickUrl;
    }


    public boolean isPKStyle() {
        return style==2;
    }


    public ShareEntity getShareContent() {
        return shareContent;
    }

    public void setShareContent(ShareEntity shareContent) {
        this.shareContent = shareContent;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {

        this.logoId = logoId;
    }

    public int getStyle2() {
        return style2;
    }

    public void setStyle2(int style2) {
        this.style2 = style2;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public String getShowShopFlag() {
        return showShopFlag;
    }


    public void setShowShopFlag(String showShopFlag) {
        this.showShopFlag = showShopFlag;
    }
    /**
     * TextUtils.equals handles null, so a null flag gives false; only the exact string "1" gives
     * true, so "0", " 1" or "true" all give false.
     */
    public boolean showShopFlag(){
        return  TextUtils.equals(showShopFlag,"1");
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public String getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(String adminFlag) {
        this.adminFlag = adminFlag;
    }

    /**
     * Both setters write the same field, so setIsCamera(1) and setCamera(1) have the same effect.
     */
    public void setIsCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    public void setCamera(int isCamera) {
        this.isCamera = isCamera;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public String getTailUrl() {
        return tailUrl;
    }

    public void setTailUrl(String tailUrl) {
        this.tailUrl = tailUrl;
    }

    public String getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(String joinFlag) {
        this.joinFlag = joinFlag;
    }
    /**
     * Same exact "1" test as showShopFlag(); joinFlag starts null, so this returns false until a
     * value is set.
     */
    public boolean isJoin(){
        return TextUtils.equals(joinFlag,"1");
    }

    public int getGuardType() {
        return guardType;
    }


    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getShortGiftPic() {
        return shortGiftPic;
    }

    public void setShortGiftPic(String shortGiftPic) {
        this.shortGiftPic = shortGiftPic;
    }

    public String getShortGiftId() {
        return shortGiftId;
    }

    public void setShortGiftId(String shortGiftId) {
        this.shortGiftId = shortGiftId;
    }

    public String getCameraState() {
        return cameraState;
    }

    public void setCameraState(String cameraState) {
        this.cameraState = cameraState;
    }

    public String getGuardEndTime() {
        return guardEndTime;
    }

    public void setGuardEndTime(String guardEndTime) {
        this.guardEndTime = guardEndTime;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTotalVirtual() {
        return totalVirtual;
    }

    public void setTotalVirtual(String totalVirtual) {
        this.totalVirtual = totalVirtual;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getAnchorCover() {
        return anchorCover;
    }

    public void setAnchorCover(String anchorCover) {
        this.anchorCover = anchorCover;
    }

    /**
     * Returns the raw string, which callers can compare with LiveJin_State, Living_State or
     * Lived_State.
     */
    public String getAnchorState() {
        return anchorState;
    }

    public void setAnchorState(String anchorState) {
        this.anchorState = anchorState;
    }

    public String getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getRtmpPublicUrl() {
        return rtmpPublicUrl;
    }

    public void setRtmpPublicUrl(String rtmpPublicUrl) {
        this.rtmpPublicUrl = rtmpPublicUrl;
    }

    public String getRtmpPlayUrlFluent() {
        return rtmpPlayUrlFluent;
    }

    public void setRtmpPlayUrlFluent(String rtmpPlayUrlFluent) {
        this.rtmpPlayUrlFluent = rtmpPlayUrlFluent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<SingleWishListItem> getSingleWishList() {
        return singleWishList;
    }

    public void setSingleWishList(List<SingleWishListItem> singleWishList) {
        this.singleWishList = singleWishList;
    }

    public String getControlFlag() {
        return controlFlag;
    }

    public void setControlFlag(String controlFlag) {
        this.controlFlag = controlFlag;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }


    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;

    }

    public int getLuckyValueAll() {
        return luckyValueAll;
    }

    public void setLuckyValueAll(int luckyValueAll) {
        this.luckyValueAll = luckyValueAll;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getLiveTipUrl() {
        return liveTipUrl;
    }

    public void setLiveTipUrl(String liveTipUrl) {
        this.liveTipUrl = liveTipUrl;
    }

    public List<LiveTipEntity> getLiveTip() {
        return liveTip;
    }

    public void setLiveTip(List<LiveTipEntity> liveTip) {
        this.liveTip = liveTip;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAnchorStar() {
        return anchorStar;
    }

    public void setAnchorStar(String anchorStar) {
        this.anchorStar = anchorStar;
    }

    /**
     * Declared after its accessors; it has no initialiser, so it is null until setAnchorStar runs.
     */
    private String anchorStar;
    /**
     * 是否为付费房间：0为不是，1为是
     *
     * @return
     */
    public boolean isFee() {
        // Only exactly 1 counts as paid; 0, 2 or -1 all give false, while getIsFee returns the raw
        // int.
        return isFee == 1;
    }
    public int getIsFee() {
       return  isFee;
    }

    public void setIsFee(int isFee) {
        this.isFee = isFee;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }
    public boolean isSecretLive() {
        // Only exactly 1 marks the room as password-protected; any other value, including the
        // default 0, gives false.
        return is_secret == 1;
    }
    public boolean isGuard() {
              // guardType starts at -1, so an object without guard data reports false; any other
              // value, including 0, counts as a guard.
              return guardType !=-1;
    }

    public List<ActivityBean.ActivityListBean> getBannerActivityList() {
        return bannerActivityList;
    }

    public void setBannerActivityList(List<ActivityBean.ActivityListBean> bannerActivityList) {
        this.bannerActivityList = bannerActivityList;
    }


    public List<String> getBet() {
        return bet;
    }

    public void setBet(List<String> bet) {
        this.bet = bet;
    }
    public boolean isCamera() {
        // Reads the int isCamera, not cameraState; their defaults differ (0 and "1"), so a new
        // object returns false here while getCameraState returns "1".
        return isCamera == 1;
    }
    public String getFee_count() {
        return fee_count;
    }

    public int getIsCamera() {
        return isCamera;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }
    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret_level() {
        return secret_level;
    }

    public void setSecret_level(String secret_level) {
        this.secret_level = secret_level;
    }
    /**
     * Static nested class, so it can be created without a LiveRoomEntity; it holds one tip's text
     * and style, and the no-arg constructor leaves both null.
     */
    public static class LiveTipEntity implements Serializable{
        private String text;

        private TipStyleBean style;

        public LiveTipEntity() {
        }

        public TipStyleBean getStyle() {
            return style;
        }

        public void setStyle(TipStyleBean style) {
            this.style = style;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public LiveTipEntity(String text, TipStyleBean style) {
            this.text = text;
            this.style = style;
        }
        /**
         * Inner, non-static class: creating one needs an enclosing LiveTipEntity, for example
         * tip.new TipStyleBean(), and serialising it also serialises that enclosing instance.
         */
        public class TipStyleBean implements Serializable{
            private String color;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }

}
