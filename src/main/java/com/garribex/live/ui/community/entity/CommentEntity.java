/*
 * Holds one comment together with its author's details: id, nickname, face, age, gender, and the
 * anchor and verification flags. It also holds the content, the time and the like data, through
 * plain getters and setters. It implements Serializable so it can go through standard Java
 * serialization. Most strings start empty and likeCount starts at "0", so a new comment reads as
 * blank with no likes, while age and gender start null.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    String age;
    String gender;
    /**
     * Its accessors are isSelf and setSelf, which follow the boolean naming pattern and not the
     * field name.
     */
    boolean isSelf;
    boolean realAuthStatus;
    String _id = "";
    String userId = "";
    String faceUrl = "";
    String nickname = "";
    String content = "";
    String createdTime = "";
    /**
     * This is kept as a string, and nothing here turns it into a boolean, so callers compare the
     * text themselves.
     */
    String isLike = "";
    /**
     * This is a string, not a number, so callers must parse it before doing any arithmetic with
     * it.
     */
    String likeCount = "0";

    /**
     * This is held as an int, while the other flags are strings or booleans; it starts at 0 until
     * setIsAnchor runs.
     */
    int isAnchor = 0;

    public String getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGender() {
        return gender;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public String getIsLike() {
        return isLike;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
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

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
