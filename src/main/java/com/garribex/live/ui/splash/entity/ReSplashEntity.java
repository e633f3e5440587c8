/*
 * Holds a type string and a list of user profile beans, each with display fields such as nickname,
 * avatar, cover, age and a short video path. Nearly all members only store and return values. Two
 * getters change the value on read: the age getter replaces "0" with a fixed label, and getVideo
 * turns a relative video path into a full address using the configured media domain.
 */
package com.garribex.live.ui.splash.entity;

import com.garribex.lib.utils.StringUtils;
import com.garribex.live.config.AppConfig;

import java.util.List;

public class ReSplashEntity {

    private String type;
    private List<UserInfoListBean> userInfoList;

    public String getType() {
        return type;
    }

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfoList(List<UserInfoListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }

    /**
     * One profile entry. The raw age and shortVideo values stay as they were set; only their
     * getters rewrite them.
     */
    public static class UserInfoListBean {

        private boolean realNameStatus;
        private String gender;
        private String anchorCover;
        private String age;
        private String playUrlShow;
        private int userId;
        private String nickname;
        private boolean realAuthStatus;
        private String figure;
        private String faceUrl;
        private String occupation;
        /**
         * May hold either a full address or a path relative to the media domain; read it through
         * getVideo when a playable address is needed.
         */
        private String shortVideo;

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * "0" is returned as a fixed display label instead of the number. Every other value,
         * including null, is returned unchanged, so "25" stays "25".
         */
        public String getAge() {
            if("0".equals(age))
                return "保密";
            return age;
        }

        private List<String> otherAttributes;

        public boolean isRealNameStatus() {
            return realNameStatus;
        }

        public String getGender() {
            return gender;
        }

        public String getAnchorCover() {
            return anchorCover;
        }

        public String getPlayUrlShow() {
            return playUrlShow;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isRealAuthStatus() {
            return realAuthStatus;
        }

        public String getFigure() {
            return figure;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getOccupation() {
            return occupation;
        }

        public List<String> getOtherAttributes() {
            return otherAttributes;
        }

        public String getShortVideo() {
            return shortVideo;
        }

        public void setShortVideo(String shortVideo) {
            this.shortVideo = shortVideo;
        }

        public void setRealNameStatus(boolean realNameStatus) {
            this.realNameStatus = realNameStatus;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setAnchorCover(String anchorCover) {
            this.anchorCover = anchorCover;
        }

        public void setPlayUrlShow(String playUrlShow) {
            this.playUrlShow = playUrlShow;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRealAuthStatus(boolean realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public void setFigure(String figure) {
            this.figure = figure;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setOtherAttributes(List<String> otherAttributes) {
            this.otherAttributes = otherAttributes;
        }

        // Relative video paths are prefixed with the media domain
        public String getVideo() {
            // Null and blank values skip both branches and fall through to the last return, which
            // hands them back unchanged.
            if (StringUtils.isNotBlank(shortVideo)){
                if (shortVideo.contains("http")) {
                    return shortVideo;
                }
                // Plain concatenation with no separator added: a domain D and the path "v/1.mp4"
                // give D + "v/1.mp4", so any slash must already be part of the domain or the path.
                return AppConfig.getQiniuDomain() + shortVideo;
            }
            return  shortVideo;
        }
    }
}
