/*
 * Wraps a user id and the list of greeting items that belong to it. Each GreetContentBean holds
 * content, audit fields and a type string, and its helper methods compare that string against
 * fixed codes. getItemType maps the type to 1, 2 or 3 so a multi-type list adapter can pick a
 * layout for each item. isPlayingAudio is a separate local flag, changed only through its setter.
 */
package com.garribex.live.ui.home.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GreetContentEntity {

    private int userId;
    private List<GreetContentBean> greetContent;

    public List<GreetContentBean> getGreetContent() {
        return greetContent;
    }

    public void setGreetContent(List<GreetContentBean> greetContent) {
        this.greetContent = greetContent;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static class GreetContentBean implements MultiItemEntity {

        /**
         * auditContent and auditContentId sit beside content and contentId, so one item can carry
         * two sets of content and ids.
         */
        private String auditContent;
        private String auditContentId;
        private String content;
        private String contentId;
        private String createTime;
        private String isApproved;
        private String title;
        private String type;

        /**
         * String flag read by isSwiftMsg; only "1" counts as true.
         */
        private String isSwiftMsg;

        /**
         * Starts false and changes only through setPlayingAudio; no other field feeds it.
         */
        private boolean isPlayingAudio;

        public boolean isPlayingAudio() {
            return isPlayingAudio;
        }

        public void setPlayingAudio(boolean playingAudio) {
            isPlayingAudio = playingAudio;
        }

        public boolean isSwiftMsg() {
            return TextUtils.equals("1", isSwiftMsg);
        }

        public void setIsSwiftMsg(String isSwiftMsg) {
            this.isSwiftMsg = isSwiftMsg;
        }

        /**
         * Only "1" counts as approved; null or any other value gives false.
         */
        public boolean isApproved() {
            return TextUtils.equals("1", isApproved);
        }

        /**
         * Type codes matched against type; the video code "VIDEO" is written inline in isVideoType
         * rather than held in a constant.
         */
        public static final String TYPE_TEXT = "TEXT";
        public static final String TYPE_VOICE = "AUDIO";
        public static final String TYPE_ALL = "ALL";

        public boolean isVideoType() {
            return TextUtils.equals("VIDEO", type);
        }

        public boolean isTextType() {
            return TextUtils.equals(TYPE_TEXT, type);
        }

        public boolean isAudioType() {
            return TextUtils.equals(TYPE_VOICE, type);
        }

        /**
         * View types returned by getItemType; 1 also serves as the fallback.
         */
        public static final int ITEM_TYPE_TEXT = 1;
        public static final int ITEM_TYPE_AUDIO = 2;
        public static final int ITEM_TYPE_VIDEO = 3;


        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

        public String getAuditContentId() {
            return auditContentId;
        }

        public void setAuditContentId(String auditContentId) {
            this.auditContentId = auditContentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsApproved(String isApproved) {
            this.isApproved = isApproved;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Checks text, then audio, then video; an unknown or null type, such as "IMAGE", falls
         * through to ITEM_TYPE_TEXT and is treated as text.
         */
        @Override
        public int getItemType() {
            if (isTextType())
                return ITEM_TYPE_TEXT;
            else if (isAudioType())
                return ITEM_TYPE_AUDIO;
            else if (isVideoType())
                return ITEM_TYPE_VIDEO;
            return ITEM_TYPE_TEXT;
        }
    }
}
