/*
 * Holds one anchor or recommended entry for the home lists, with most server values kept as raw
 * strings or 0/1 ints and read through boolean helpers that compare them against fixed codes.
 * recommendType decides which cover video getVideo returns: "live" picks anchorCoverVideo, and any
 * other value picks chatCoverVideo. A relative path gets the media domain from AppConfig in front
 * of it. As a MultiItemEntity it reports a view type to a multi-type list adapter, while item_type
 * carries one of the TYPE_ constants for callers that read it directly. The two age getters turn
 * the code "0" into the text 保密.
 */
package com.garribex.live.ui.home.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.config.AppConfig;

import java.io.Serializable;

/**
 * Description: 主播
 */

public class AnchorInfo implements MultiItemEntity, Serializable {

    /**
     * Codes for item_type, stored by setItem_type and read back by getItem_type; item_type starts
     * at TYPE_ANCHOR_NORMAL.
     */
    public static final int TYPE_ANCHOR_NORMAL = 0;
    public static final int TYPE_TOP_LIST = 1;
    public static final int TYPE_FIND_MORE = 2;

    public static final int TYPE_TITLE = 3;

    /**
     * Codes 4 and 5 continue the same numbering, so a new item_type code must not reuse any value
     * from 0 to 5.
     */
    public static final int TYPE_RANK_HAI_TU = 4;
    public static final int TYPE_RANK_BANNER = 5;

    private String nickname;

    private String head;

    /**
     * gender is an int, and getGender and getSex both return it unchanged.
     */
    int gender = 0;
    /**
     * age starts as the empty string, not null, so getAge and getAge2 can call equals on it; "0"
     * marks an age that is shown as 保密 (kept secret).
     */
    String age = "";

    String userArea = "";
    private String signature;

    /**
     * getVideo uses this cover video when isAnchorType is true; getAnchorCoverVideo returns the
     * raw value without the domain prefix.
     */
    private String anchorCoverVideo;

    private String type;

    private String userId;

    /**
     * These are 0/1 flags: only the exact value 1 makes isVip, isFee and isSecret true, and any
     * other number reads as false.
     */
    private int is_vip = 0;
    private int is_fee = 0;
    private int is_secret = 0;
    /**
     * Kept as a string that starts at "0", which is the one value for which isSecretLevelRoom
     * returns false.
     */
    private String secret_level = "0";


    /**
     * Starts empty rather than null; isFee reads is_fee, not this count.
     */
    private String fee_count = "";

    /**
     * The value "live" makes isAnchorType true, which sends getVideo to anchorCoverVideo; any
     * other value, including null, selects chatCoverVideo.
     */
    private String recommendType;

    /**
     * price starts as an empty string, so getPrice returns "" rather than null on an object whose
     * setter never ran.
     */
    String price = "";
    //是否关注
    private String isFocus;

    private int is_attention;

    private String anchorLabel;
    private String roomNo;

    private String annualIncome;

    private String goodsId;
    private String goodsTitle;

    private String goodsImage;
    private String goodsSellPrice;


    //创建时间
    private String create_time;

    private String playUrlShow;

    //是否展示精选好货
    private String showShopFlag;

    /**
     * Set through setAnchorCover, whose parameter is named anchorCoverImage, and returned as is by
     * getAnchorCover, with none of the domain prefixing that getVideo applies.
     */
    private String anchorCover;

    //是否激活
    private String active;
    private String anchorNotice;


    //帖子ID
    private String postId;

    private String postTitle;
    private String video;
    String style;
    private boolean isShow;
    String pic;


    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getAnchorNotice() {
        return anchorNotice;
    }

    public void setAnchorNotice(String anchorNotice) {
        this.anchorNotice = anchorNotice;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getAnchorCover() {
        return anchorCover;
    }

    /**
     * True only for the exact string "1"; TextUtils.equals treats a null field as unequal, so an
     * unset flag gives false.
     */
    public boolean showShopFlag() {
        return TextUtils.equals(showShopFlag, "1");
    }

    public void setShowShopFlag(String showShopFlag) {
        this.showShopFlag = showShopFlag;
    }

    /**
     * Uses the same "1" test as showShopFlag, applied to isFocus; null and "0" both yield false.
     */
    public boolean isFocus() {
        return TextUtils.equals("1", isFocus);
    }

    public void setPlayUrlShow(String playUrlShow) {
        this.playUrlShow = playUrlShow;
    }

    public String getAnchorLabel() {
        return anchorLabel;
    }

    public void setAnchorLabel(String anchorLabel) {
        this.anchorLabel = anchorLabel;
    }

    public String getPlayUrlShow() {
        return playUrlShow;
    }

    public RecommendEntity getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendEntity recommend) {
        this.recommend = recommend;
    }

    /**
     * Nested recommendation object reached only through getRecommend and setRecommend; no other
     * method in the class reads it.
     */
    RecommendEntity recommend;


    /**
     * Starts as TYPE_ANCHOR_NORMAL and changes only through setItem_type.
     */
    int item_type = TYPE_ANCHOR_NORMAL;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Reports view type 0, equal to TYPE_ANCHOR_NORMAL, to the multi-item adapter; the value held
     * in item_type is not consulted here and is read through getItem_type instead.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A value of "1" makes isLiving true; the field is package-private like several others here,
     * so classes in the same package can read or write it directly.
     */
    String anchorState;

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    private int shopNum;

    public String getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * The video dimensions are kept as strings, so callers must parse them before doing
     * arithmetic.
     */
    private String videoWidth;
    private String videoHeight;

    // Relative paths are prefixed with the media domain
    public String getVideo() {
        // The branch follows isAnchorType, so a null or non-"live" recommendType always takes the
        // chat cover video.
        if (isAnchorType()) {
            // A blank or null value skips the prefix and is returned unchanged, so callers may
            // receive null or an empty string.
            if (StringUtils.isNotBlank(anchorCoverVideo))
                return anchorCoverVideo.contains("http") ? anchorCoverVideo : AppConfig.getQiniuDomain() + anchorCoverVideo;
            return anchorCoverVideo;
        } else {
            if (StringUtils.isNotBlank(chatCoverVideo))
                return chatCoverVideo.contains("http") ? chatCoverVideo : AppConfig.getQiniuDomain() + chatCoverVideo;
            return chatCoverVideo;
        }
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * True only when anchorState is exactly "1"; null or any other state gives false.
     */
    public boolean isLiving() {
        return TextUtils.equals("1", anchorState);
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    public boolean isFee() {
        return is_fee == 1;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    String follower_count;

    public boolean isSecret() {
        return is_secret == 1;
    }


    /**
     * Any secret_level other than "0", including an empty string, counts as a secret-level room.
     * setSecret_level must not be given null, because equals is called on the field.
     */
    public boolean isSecretLevelRoom() {
        return !secret_level.equals("0");
    }

    /**
     * Returns the bare age, so "25" stays "25" while "0" becomes 保密; unlike getAge it adds no 岁
     * suffix, and age must not be null.
     */
    public String getAge2() {
        if (age.equals("0")) {
            return "保密";
        }
        return age;
    }

    /**
     * Appends the unit 岁 (years old): "25" gives "25岁", "0" gives 保密, and the default empty age
     * gives just "岁".
     */
    public String getAge() {
        if (age.equals("0")) {
            return "保密";
        } else {
            return age + "岁";
        }
    }

    public void setAge(String age) {
        this.age = age;
    }


    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public String getFee_count() {
        return fee_count;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }

    public String getAnchorState() {
        return anchorState;
    }

    public void setAnchorState(String anchorState) {
        this.anchorState = anchorState;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * This is the only test that picks between the two cover videos in getVideo; the match is
     * exact and case-sensitive.
     */
    public boolean isAnchorType() {
        return TextUtils.equals("live", recommendType);
    }

    public String getActive() {
        return active;
    }

    /**
     * True only for the exact, case-sensitive string "Login" in active; null gives false.
     */
    public boolean isLogin() {
        return TextUtils.equals("Login", active);
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public void setGoodsSellPrice(String goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getSecret_level() {
        return secret_level;
    }

    public void setSecret_level(String secret_level) {
        this.secret_level = secret_level;
    }

    public void setAnchorCoverVideo(String anchorCoverVideo) {
        this.anchorCoverVideo = anchorCoverVideo;
    }

    public void setAnchorCover(String anchorCoverImage) {
        this.anchorCover = anchorCoverImage;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }


    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    private String watchCount;

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    private String occupation;

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    private String figure;
    private String starRank;
    private String updateTime;
    private String likesNum;
    private String last_anchor_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickName) {
        this.nickname = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String avatar) {
        this.head = avatar;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the same gender field as getGender.
     */
    public int getSex() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserArea(String area) {
        this.userArea = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStarRank() {
        return starRank;
    }

    public void setStarRank(String starRank) {
        this.starRank = starRank;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public String getLast_anchor_time() {
        return last_anchor_time;
    }

    public void setLast_anchor_time(String last_anchor_time) {
        this.last_anchor_time = last_anchor_time;
    }

    String tlImg;

    public String getTlImg() {
        return tlImg;
    }

    public void setTlImg(String tlImg) {
        this.tlImg = tlImg;
    }

    /**
     * Returns the stored value without the domain prefix that getVideo adds.
     */
    public String getAnchorCoverVideo() {
        return anchorCoverVideo;
    }

    public String getChatCoverVideo() {
        return chatCoverVideo;
    }

    public void setChatCoverVideo(String chatCoverVideo) {
        this.chatCoverVideo = chatCoverVideo;
    }

    /**
     * getVideo uses this cover video when isAnchorType is false; getChatCoverVideo returns it
     * unprefixed.
     */
    private String chatCoverVideo;

}
