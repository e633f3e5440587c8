/*
 * Holds one user profile for a list of people: demographics, photos, verification flags, activity
 * and offline time. Every field is a String, boolean or int, so instances serialize without
 * needing any other serializable type.
 */
package com.garribex.live.ui.home.entity;

import java.io.Serializable;

public class LookForTaEntity implements Serializable {
    private String active;//活跃度
    private String age;//年龄
    private String annualIncome;//年收入
    private String area;//地区
    /**
     * A separate URL from faceUrl; nothing here links or derives one from the other.
     */
    private String authFaceUrl;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String changeTime;
    private String faceUrl;//脸部Url
    /**
     * A string, while realAuthStatus and realNameStatus below are booleans.
     */
    private String faceVerified;//是否诚信认证
    private String figure;//身高
    private String gender;//性别
    private String nickname;//昵称
    private String occupation;//职业
    /**
     * Boolean flags default to false when never set.
     */
    private boolean realAuthStatus;//是否真人认证
    /**
     * An int defaulting to 0; no unit is fixed here.
     */
    private int offlineTime;//离线时间
    private boolean realNameStatus;//是否实名认证
    private String stature;// 身材
    /**
     * Null until set, like every String field in this class.
     */
    private String userId;


    public String getActive() {
        return active;
    }

    public String getAge() {
        return age;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getArea() {
        return area;
    }

    public String getAuthFaceUrl() {
        return authFaceUrl;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFaceVerified() {
        return faceVerified;
    }

    public String getFigure() {
        return figure;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public int getOfflineTime() {
        return offlineTime;
    }

    public String getStature() {
        return stature;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public boolean isRealNameStatus() {
        return realNameStatus;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuthFaceUrl(String authFaceUrl) {
        this.authFaceUrl = authFaceUrl;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFaceVerified(String faceVerified) {
        this.faceVerified = faceVerified;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOfflineTime(int offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setRealNameStatus(boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
