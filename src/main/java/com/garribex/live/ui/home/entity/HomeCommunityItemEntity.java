/*
 * Holds one community post for a multi-type list: the poster's profile, post text, cover size,
 * video address, counters, liked and followed flags, linked goods and a picture list. getItemType
 * derives the layout code from type and the size of picList on every call, so changing either
 * field changes which layout the row reports. The class implements Serializable, and picList is
 * serialized with it, so its PicEntity elements must be serializable too or writing the object
 * fails.
 */
package com.garribex.live.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.live.ui.community.entity.PicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Item type is computed rather than stored, so setters are the only way to move a post between
 * layouts.
 */
public class HomeCommunityItemEntity implements MultiItemEntity, Serializable {
    /**
     * Layout codes returned by getItemType; the four values differ, so an adapter can map each to
     * its own layout.
     */
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final int ITEM_TYPE_SIX = 3;
    public static final int ITEM_TYPE_THREE = 4;

    /**
     * These string fields start as "" so their getters return non-null until a setter or
     * deserializer stores null.
     */
    private String userId = "";      // 发帖用户ID
    private String nickname = "";   // 发帖用户昵称
    private String _id = "";        // 帖子id
    private String title = "";      // 帖子文字
    /**
     * Only the exact string "2" selects the video layout; any other value, including the default
     * "", counts as a picture post.
     */
    private String type = "";       // 帖子类型   2 视频
    private String cover = "";      // 帖子封面
    private int coverHeight = 0;    // 高
    private int coverWidth = 0;     // 宽
    private String video = "";      // 视频地址
    /**
     * Kept as a string with default "0"; no numeric parsing happens here.
     */
    private String commentCount = "0"; // 评论数
    private String createdTime = ""; // 创建日期
    private String isAttention = "0";   // 是否关注
    /**
     * 性别
     */
    private String gender;
    /**
     * Unlike the fields above, gender, age, faceUrl, figure, occupation and the goods strings have
     * no default and stay null until set.
     */
    private String age;
    /**
     * 脸部Url
     */
    private String faceUrl;
    /**
     * 身高
     */
    private String figure;
    /**
     * 职业
     */
    private String occupation;
    /**
     * 点赞数
     */
    private int likeCount;
    /**
     * Primitive counters default to 0 when never set.
     */
    private int shareCount;
    private int level;
    /**
     * 是否点赞
     */
    private String isLike = "0";

    /**
     * 商品id
     */
    private String goodsId;
    /**
     * 商品图片
     */
    private String goodsImage;
    /**
     * 商品标题
     */
    private String goodsTitle;
    /**
     * 商品价格
     */
    private double goodsSellPrice;

    // 帖子图片信息
    List<PicEntity> picList = new ArrayList<>();

    public String getAge() {
        return age;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCover() {
        return cover;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFigure() {
        return figure;
    }

    public String getGender() {
        return gender;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public double getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsLike() {
        return isLike;
    }

    @Override
    public int getItemType() {
        // Checks type before the picture count, so a post with type "2" is a video even with three
        // pictures. A null type stored through setType makes equals throw NullPointerException,
        // and a null list from setPicList makes size() throw.
        if (type.equals("2")) {
            return ITEM_TYPE_VIDEO;
        } else {
            // Example: type "1" with one picture returns 1 (ITEM_TYPE_NORMAL); with three pictures
            // it returns 4 (ITEM_TYPE_THREE).
            if (picList.size() == 1) {
                return ITEM_TYPE_NORMAL;
            } else if (picList.size() == 3) {
                return ITEM_TYPE_THREE;
            } else {
                // Every other count lands here, including 0, 2 and anything above 3, so an empty
                // list returns 3 (ITEM_TYPE_SIX).
                return ITEM_TYPE_SIX;
            }
        }
    }

    public int getLevel() {
        return level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    /**
     * Returns the stored list itself, so adding or removing pictures through it changes
     * getItemType's result.
     */
    public List<PicEntity> getPicList() {
        return picList;
    }


    public int getShareCount() {
        return shareCount;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Defaults to false; its accessors are isSelf() and setSelf(), without the "is" in the setter.
     */
    private boolean isSelf;
    /**
     * 真人认证
     */
    private boolean realAuthStatus;



    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsSellPrice(double goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Stores the given reference as is; passing null makes a later getItemType call on a non-video
     * post throw.
     */
    public void setPicList(List<PicEntity> picList) {
        this.picList = picList;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
