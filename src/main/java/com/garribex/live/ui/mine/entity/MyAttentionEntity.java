/*
 * Holds a list of followed anchor records and puts each record into one of two view types, live or
 * resting, for a multi-type list adapter. RecordsBean implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, whose adapter calls getItemType to choose a layout. That
 * answer depends only on anchorState, so changing it through setAnchorState is what moves a record
 * between the two layouts the next time the adapter asks. The other fields are display data, kept
 * as strings except sex and anchorState.
 */
package com.garribex.live.ui.mine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyAttentionEntity {
    /**
     * The two view type codes the adapter receives, 0 for resting and 1 for live; layouts
     * registered for this item must use these same values.
     */
    public static final int TYPE_ATTENTION_REST = 0;
    public static final int TYPE_ATTENTION_LIVING = 1;
    /**
     * Null until setRecords runs.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements MultiItemEntity {

        private String anchorCover;
        private String anchorLabel;
        private String anchorNotice;
        private String head;
        private String level;
        private String nickname;
        private String roomNo;
        /**
         * sex is an int, unlike the string fields around it, so an unset value reads as 0.
         */
        private int sex;
        private String style;
        private String tlImg;//头像框
        /**
         * Counts and times such as level, watchCount, virtualTime and total_anchor_virtual are
         * strings; they display as given but need parsing before any arithmetic.
         */
        private String total_anchor_virtual;
        private String type;
        private String userArea;
        private String userId;
        private String userType;
        private String virtualTime;
        private String watchCount;
        /**
         * Starts at 0, so a record whose state is never set is treated as resting.
         */
        private int anchorState=0;

        public String getAnchorCover() {
            return anchorCover;
        }

        public String getAnchorLabel() {
            return anchorLabel;
        }

        public String getAnchorNotice() {
            return anchorNotice;
        }

        public int getAnchorState() {
            return anchorState;
        }

        public String getHead() {
            return head;
        }

        /**
         * Only an anchorState of exactly 1 gives TYPE_ATTENTION_LIVING; any other value, such as
         * 0, 2 or -1, gives TYPE_ATTENTION_REST, so a new state code shows as resting unless this
         * check changes.
         */
        @Override
        public int getItemType() {
            if (anchorState==1)
                return TYPE_ATTENTION_LIVING;
            else
                return TYPE_ATTENTION_REST;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public int getSex() {
            return sex;
        }

        public String getStyle() {
            return style;
        }

        public String getTlImg() {
            return tlImg;
        }

        public String getTotal_anchor_virtual() {
            return total_anchor_virtual;
        }

        public String getType() {
            return type;
        }

        public String getUserArea() {
            return userArea;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getVirtualTime() {
            return virtualTime;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setAnchorCover(String anchorCover) {
            this.anchorCover = anchorCover;
        }

        public void setAnchorLabel(String anchorLabel) {
            this.anchorLabel = anchorLabel;
        }

        public void setAnchorNotice(String anchorNotice) {
            this.anchorNotice = anchorNotice;
        }

        public void setAnchorState(int anchorState) {
            this.anchorState = anchorState;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTlImg(String tlImg) {
            this.tlImg = tlImg;
        }

        public void setTotal_anchor_virtual(String total_anchor_virtual) {
            this.total_anchor_virtual = total_anchor_virtual;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserArea(String userArea) {
            this.userArea = userArea;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVirtualTime(String virtualTime) {
            this.virtualTime = virtualTime;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }
    }
}
