/*
 * Holds one entry in a list of recommended anchors: identity, room number and cover, broadcast
 * state, level, viewer count, profile details and a recommendation type. Every field has a plain
 * getter and setter with no derived logic and no initialiser, so objects, strings stay null and
 * ints and the boolean stay 0 or false until set. The class implements Serializable. The one flag
 * that is not profile data, isAlreadySend, changes only through setAlreadySend.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class LiveRoomRecommendEntity implements Serializable {
    private String userId;
    private String nickname;
    private String faceUrl;
    private String roomNo;
    private String anchorCover;
    /**
     * anchorState is an int here, while LiveRoomEntity keeps it as a string such as "1", so values
     * need converting before being compared with that class's state constants.
     */
    private int anchorState;
    private int level;
    private int watchCount;
    /**
     * Profile details, age included, stay strings, so no numeric parsing happens in this class.
     */
    private String annualIncome;
    private String birthday;
    private String gender;
    private String age;
    private String figure;
    private String occupation;
    private String active;
    private String recommendType;
    //个人签名
    private String signature;
    //添加一个是否选中主播
    private boolean isAlreadySend;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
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

    public int getAnchorState() {
        return anchorState;
    }

    public void setAnchorState(int anchorState) {
        this.anchorState = anchorState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isAlreadySend() {
        return isAlreadySend;
    }

    public void setAlreadySend(boolean alreadySend) {
        isAlreadySend = alreadySend;
    }
}
