/*
 * Wraps a list of pushed messages whose elements sort themselves by pushTime through Comparable.
 * The outer class only stores the list reference it is given, so sorting it, for instance with
 * Collections.sort, is left to whoever holds it. The resulting order comes entirely from
 * MsgListBean.compareTo, and every message field except pushType is an unvalidated String.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class PushListEntity implements Serializable {
    /**
     * Null until setMsgList is called; the getter returns the stored list itself, so sorting the
     * result also reorders this entity's list.
     */
    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /** Newest first: ordered by pushTime, latest at the top. */
    public static class MsgListBean implements Serializable, Comparable<MsgListBean> {
        @Override
        public int compareTo(MsgListBean o) {
            // Compares the other item's text against this one's, which reverses the natural string
            // order. For example, with o at "110" and this at "105", "110".compareTo("105") is
            // positive, so this item sorts after o. The comparison goes character by character,
            // and String.valueOf turns a null pushTime into the text "null".
            return String.valueOf(o.pushTime).compareTo(String.valueOf(pushTime));
        }

        private String interactUserId;
        /**
         * Unlike the String fields, this is an int, so an unset value reads 0 rather than null.
         */
        private int pushType;
        private String jumpUrl;
        private String extend;
        private String dynamicIcon;
        private String roomNo;
        private String userName;
        private String msgContent;
        private String pushTime;
        private String headIcon;

        public String getInteractUserId() {
            return interactUserId;
        }

        public void setInteractUserId(String interactUserId) {
            this.interactUserId = interactUserId;
        }

        public int getPushType() {
            return pushType;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getDynamicIcon() {
            return dynamicIcon;
        }

        public void setDynamicIcon(String dynamicIcon) {
            this.dynamicIcon = dynamicIcon;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }
    }
}
