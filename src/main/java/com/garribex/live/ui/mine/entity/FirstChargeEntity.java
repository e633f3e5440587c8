/*
 * Pairs a count with a list of online user rows; each row carries display data (nickname and its
 * colour, two head images, level, gender, diamond amount) and several string flags. Both classes
 * only store values: each getter returns its field as stored and each setter overwrites it. The
 * list that getOnlineUserList returns is the same instance that was set, so changes made to it are
 * seen by every later reader.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class FirstChargeEntity {

    /**
     * The outer count is stored apart from the list, and nothing ties it to onlineUserList.size(),
     * so a count of 50 can sit beside a list of 20 rows.
     */
    private int count;
    /**
     * Null until setOnlineUserList is called, so code that iterates it must check for null first.
     */
    private List<OnLineUserListBean> onlineUserList;

    public int getCount() {
        return count;
    }

    public List<OnLineUserListBean> getOnlineUserList() {
        return onlineUserList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOnlineUserList(List<OnLineUserListBean> onlineUserList) {
        this.onlineUserList = onlineUserList;
    }

    /**
     * Static nested class, so rows can be created without an outer instance; it has its own count
     * field, separate from the outer one.
     */
    public static class OnLineUserListBean {

        private String anchorFlag;
        private int count;
        private String customHead;
        private int diamond;
        private int gender;
        private String guardType;
        private String head;
        private int id;
        /**
         * is_admin, is_control and isuser are strings, not booleans, so checks on them must
         * compare text; their accessors keep the same spelling, e.g. getIs_admin.
         */
        private String is_admin;
        private String is_control;
        private String isuser;
        /**
         * level and diamond are ints that default to 0, so a value that was never set looks the
         * same as a real zero.
         */
        private int level;
        private String nickname;
        private String nickname_colour;
        private String token;
        private String userId;
        /**
         * Typed as Object, so whatever value is set is kept without conversion, and readers must
         * check its runtime type before they cast it.
         */
        private Object uuid;

        public String getAnchorFlag() {
            return anchorFlag;
        }

        public int getCount() {
            return count;
        }

        public String getCustomHead() {
            return customHead;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getGender() {
            return gender;
        }

        public String getGuardType() {
            return guardType;
        }

        public String getHead() {
            return head;
        }

        public int getId() {
            return id;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public String getIs_control() {
            return is_control;
        }

        public String getIsuser() {
            return isuser;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNickname_colour() {
            return nickname_colour;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setAnchorFlag(String anchorFlag) {
            this.anchorFlag = anchorFlag;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCustomHead(String customHead) {
            this.customHead = customHead;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGuardType(String guardType) {
            this.guardType = guardType;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public void setIs_control(String is_control) {
            this.is_control = is_control;
        }

        public void setIsuser(String isuser) {
            this.isuser = isuser;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNickname_colour(String nickname_colour) {
            this.nickname_colour = nickname_colour;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }
    }
}
