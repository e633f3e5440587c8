/*
 * Describes one community post for display: its author, title, media (cover, video and pictures),
 * counters, like and follow state, an attached goods item and a list of comments. Counters and
 * flags are held as strings. isAttention and isZan turn the flag strings into booleans, and
 * getItemType picks a layout code from the type and the picture count. Most strings start empty,
 * counts start at "0" and picList starts as an empty list, so a new object gives item type 3.
 */
package com.garribex.live.ui.community.entity;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailEntity {


    /**
     * This list stays null until setCommentList runs, unlike picList, so callers must check
     * getCommentList for null before they iterate it.
     */
    List<CommentEntity> commentList;
    List<CommentEntity> comments;

    private String age;
    private String faceUrl;
    private String gender;
    private String isAttention = "";
    private String occupation;
    private String cover = "";
    private String commentCount = "";
    private String createdTime = "";
    private String isLike = "";
    private String likeCount = "0";
    private String nickname = "";
    private String userId = "";
    private String _id = "";
    private String title = "";
    private String type = "";
    private String video = "";
    private String shareCount = "0";
    /**
     * The cover size is held in ints, and both values are 0 until their setters run.
     */
    private int coverHeight = 0;
    private int coverWidth = 0;
    private boolean realAuthStatus;
    private boolean isSelf = false;

    private String goodsId;
    private String goodsTitle;
    private String goodsImage;
    /**
     * The goods fields start unset: the strings are null and the price is 0.0, so a post with no
     * goods returns null from getGoodsId.
     */
    private double goodsSellPrice;
    private String figure;

    /**
     * This starts as an empty list, so getItemType can read its size without a null check unless
     * setPicList is later given null.
     */
    List<PicEntity> picList = new ArrayList<>();

    List<PicEntity> pics = new ArrayList<>();

    public String getAge() {
        return age;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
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

    public int getItemType() {
        // A type of "2" is checked first and returns 2. Otherwise the picture count decides: 1
        // picture gives 1, 3 pictures give 4, and any other count (0, 2, 4 or more) gives 3. For
        // example, type "1" with 3 pictures returns 4, and type "2" with 3 pictures still returns
        // 2.
        if (type.equals("2")) {
            return 2;
        }
        if (picList.size() == 1) {
            return 1;
        } else if (picList.size() == 3) {
            return 4;
        } else {
            return 3;
        }
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public List<PicEntity> getPicList() {
        return picList;
    }

    public String getShareCount() {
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

    public boolean isAttention() {
        // This compares against "1" exactly, so "0", the empty default or any other text counts as
        // not followed.
        return isAttention.equals("1");
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isZan() {
        // This reads the isLike string, which is true only for "1", so the empty default counts as
        // not liked.
        return isLike.equals("1");
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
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

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * This stores the given list itself, so later getItemType calls follow its size; passing null
     * makes getItemType throw when it calls size.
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

    public void setShareCount(String shareCount) {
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
