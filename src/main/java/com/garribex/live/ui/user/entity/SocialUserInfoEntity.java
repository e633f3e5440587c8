/*
 * Holds one user's social profile: identity and room, media links, personal attributes, counters
 * for fans, attention, dynamics and mutual concern, VIP and verification flags, and a list of
 * recent dynamics entries. Most members are plain getters and setters, but a few getters derive
 * display values: distance becomes a km label, the two video paths get a domain prefix when they
 * contain no http, engagement becomes a text label, and isLogin tests the active field. The raw
 * distance stays readable through getOriginDistance. The class and its nested NewDynamicsBean are
 * Serializable, so the whole profile, dynamics list included, can go through Java serialization as
 * long as the list implementation can.
 */
package com.garribex.live.ui.user.entity;

import android.text.TextUtils;

import com.android.liveim.utils.ValueUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.List;

public class SocialUserInfoEntity implements Serializable {

    private String active;
    private String createTime;
    private String distance;
    private String faceUrl;
    private int mutualConcernNum;
    private String roomNo;
    private String userId;
    private String userType;
    private String audioIntroduce;
    private String shortVideo;
    private String photos;
    private String location;
    private String stature;
    private String weight;
    private String constellation;
    private String signature;
    private String hobbies;
    private String otherAttribute;
    private String affectiveState;
    private String auditAudioIntroduce;
    private String auditVideo;
    private String authFaceUrl;
    private String birthday;
    private int dynamicNum;
    /**
     * The counters are ints that default to 0, so an unset count reads the same as a real zero.
     */
    private int fansNum;
    private int attentionNum;
    /**
     * Stored and returned by reference, so changes made to the list returned by the getter affect
     * this profile.
     */
    private List<NewDynamicsBean> newDynamics;
    /**
     * realAuthStatus, realNameStatus and faceVerified are kept apart; faceVerified is a String
     * while the other two are booleans.
     */
    private boolean realAuthStatus;
    private String nickname;
    private String gender;
    private String age;
    private String education;
    private String annualIncome;
    private String occupation;
    private String figure;
    private String disposition;
    private boolean isVip;
    private String faceVerified;
    private String changeDuration;//更改时长
    private String changeTime;
    private boolean realNameStatus;//是否实名认证
    private boolean engagement;//是否接受
    private String mobile;//手机号
    /**
     * An int rather than a boolean, with no values for it defined in this class.
     */
    private int haveTalked;
    private String vipEndTime;//VIP到期时间

    public int getHaveTalked() {
        return haveTalked;
    }

    public void setHaveTalked(int haveTalked) {
        this.haveTalked = haveTalked;
    }

    public String getChangeDuration() { return changeDuration; }

    public void setChangeDuration(String changeDuration) { this.changeDuration = changeDuration; }

    public String getChangeTime() { return changeTime; }

    public void setChangeTime(String changeTime) { this.changeTime = changeTime; }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Turns the stored distance, treated as metres, into a display label: the raw string goes
     * through NumberFormatUtils.format with a precision argument of 1 and is parsed back, then
     * values under 1000 give "<1km", values under 50000 are divided by 1000, formatted again and
     * given a km suffix, and anything from 50000 up gives ">50km". For example "850" gives "<1km",
     * "12345" becomes 12.345 before the second formatting, and "60000" gives ">50km". Blank input
     * is returned unchanged.
     */
    public String getDistance() {
        if(ValueUtils.isBlank(distance)){
            return distance;
        }
        String formatStr = NumberFormatUtils.format(ValueUtils.toDouble(distance), 1);
        // The thresholds are tested on the formatted value rather than the raw one; a value of
        // 1000 is not below the first threshold and takes the km branch.
        if(ValueUtils.toDouble(formatStr) < 1000){
            return "<" + "1km";
        }
        if (ValueUtils.toDouble(formatStr) < 50000) {
            return NumberFormatUtils.format(ValueUtils.toDouble(formatStr) / 1000, 1) + "km";
        }
        return ">50km";
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the raw distance string without the label built by getDistance, so the numeric value
     * stays available.
     */
    public String getOriginDistance(){
        return distance;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getMutualConcernNum() {
        return mutualConcernNum;
    }

    public void setMutualConcernNum(int mutualConcernNum) {
        this.mutualConcernNum = mutualConcernNum;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAudioIntroduce() {
        return audioIntroduce;
    }

    public void setAudioIntroduce(String audioIntroduce) {
        this.audioIntroduce = audioIntroduce;
    }

    public String getShortVideo() {
        // A non-blank value that contains "http" anywhere is returned as is; any other non-blank
        // value gets AppConfig.getQiniuDomain() in front, so "v/a.mp4" becomes that domain
        // followed by "v/a.mp4". Null or blank values pass through unchanged.
        if (StringUtils.isNotBlank(shortVideo)) {
            return shortVideo.contains("http") ? shortVideo : AppConfig.getQiniuDomain() + shortVideo;
        } else {
            return shortVideo;
        }
    }

    public void setShortVideo(String shortVideo) {
        this.shortVideo = shortVideo;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getOtherAttribute() {
        return otherAttribute;
    }

    public void setOtherAttribute(String otherAttribute) {
        this.otherAttribute = otherAttribute;
    }

    public String getAffectiveState() {
        return affectiveState;
    }

    public void setAffectiveState(String affectiveState) {
        this.affectiveState = affectiveState;
    }

    public String getAuditAudioIntroduce() {
        return auditAudioIntroduce;
    }

    public void setAuditAudioIntroduce(String auditAudioIntroduce) {
        this.auditAudioIntroduce = auditAudioIntroduce;
    }

    public String getAuditVideo() {
        // Same rule as getShortVideo: a non-blank path without "http" gets the domain from
        // AppConfig.getQiniuDomain() in front, and blank values are returned unchanged.
        if (StringUtils.isNotBlank(auditVideo)) {
            return auditVideo.contains("http") ? auditVideo : AppConfig.getQiniuDomain() + auditVideo;
        } else {
            return auditVideo;
        }
    }

    public void setAuditVideo(String auditVideo) {
        this.auditVideo = auditVideo;
    }

    public String getAuthFaceUrl() {
        return authFaceUrl;
    }

    public void setAuthFaceUrl(String authFaceUrl) {
        this.authFaceUrl = authFaceUrl;
    }

    public List<NewDynamicsBean> getNewDynamics() {
        return newDynamics;
    }

    public void setNewDynamics(List<NewDynamicsBean> newDynamics) {
        this.newDynamics = newDynamics;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    /**
     * The field is named isVip, so the getter is isVip and the setter is setVip; the setter
     * assigns the field without this because the parameter name differs.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getFaceVerified() {
        return faceVerified;
    }

    public void setFaceVerified(String faceVerified) {
        this.faceVerified = faceVerified;
    }

    public boolean isRealNameStatus() { return realNameStatus; }

    public void setRealNameStatus(boolean realNameStatus) { this.realNameStatus = realNameStatus; }

    public boolean isEngagement() { return engagement; }

    /**
     * String overload of the engagement flag: returns the accept label when engagement is true and
     * the not-accept label otherwise, so it never returns null.
     */
    public String getEngagement() { return isEngagement() ? "接受" :"不接受"; }

    public void setEngagement(boolean engagement) { this.engagement = engagement; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getVipEndTime() { return vipEndTime; }

    public void setVipEndTime(String vipEndTime) { this.vipEndTime = vipEndTime; }

    public int getDynamicNum() { return dynamicNum; }

    public void setDynamicNum(int dynamicNum) { this.dynamicNum = dynamicNum; }

    /**
     * TextUtils.equals gives false when active is null, so this is true only when active is
     * exactly "Login", with matching case.
     */
    public boolean isLogin() {
        return TextUtils.equals("Login", active);
    }

    /**
     * One entry in the profile's newDynamics list, with its content, dynamic value and an int
     * type.
     */
    public static class NewDynamicsBean implements Serializable {

        private String content;
        private String dynamic;
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDynamic() {
            return dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * True only when type is 2; every other value, including the default 0, gives false.
         */
        public boolean isVideo() { return type == 2; }
    }


}
