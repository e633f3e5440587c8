/*
 * Holds an online user count together with a list of user entries, each carrying profile, role and
 * status fields read and written through plain accessors. The count is stored apart from the list
 * and nothing here derives one from the other, so the two can disagree. Role and membership
 * markers mix types: some are strings, two are booleans, and uuid is left as an untyped Object.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class OnlineUserEntity {

    /**
     * Starts at 0 and is not updated when onlineUserList changes.
     */
    private int count;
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
     * One online user; ints read as 0, booleans as false and object fields as null when never set.
     */
    public static class OnLineUserListBean {
        /**
         * head : string
         * anchorFlag : string
         * isStealth : true
         * guardType : string
         * gender : 0
         * userId : string
         * diamond : 0
         * isuser : string
         * is_control : string
         * uuid : {}
         * level : 0
         * is_admin : string
         * id : 0
         * nickname : string
         * token : string
         * customHead : string
         * count : 0
         * nickname_colour : string
         * isVip : true
         */

        private String head;
        /**
         * anchorFlag, is_admin, is_control and isuser are kept as strings rather than booleans, so
         * callers must compare their text; this class defines no constants for the expected
         * values.
         */
        private String anchorFlag;
        /**
         * The boolean accessors drop the is prefix, as isStealth() and setStealth(), so tools that
         * map by bean property see the name stealth while the field is isStealth; the same holds
         * for isVip.
         */
        private boolean isStealth;
        private String guardType;
        private int gender;
        private String userId;
        private int diamond;
        private String isuser;
        private String is_control;
        /**
         * Typed as Object because the sample payload shows an empty object here; callers must
         * check the runtime type before casting.
         */
        private Object uuid;
        private int level;
        private String is_admin;
        /**
         * A numeric id, distinct from the string userId; both are kept exactly as given.
         */
        private int id;
        private String nickname;
        /**
         * Per-user token text stored as received; nothing here reads or checks it.
         */
        private String token;
        private String customHead;
        /**
         * A per-user count, separate from the outer count field.
         */
        private int count;
        /**
         * Colour text for the nickname, kept as a string with no parsing here.
         */
        private String nickname_colour;
        private boolean isVip;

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

        public boolean isStealth() {
            return isStealth;
        }

        public boolean isVip() {
            return isVip;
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

        public void setStealth(boolean stealth) {
            isStealth = stealth;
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

        public void setVip(boolean vip) {
            isVip = vip;
        }
    }
}
