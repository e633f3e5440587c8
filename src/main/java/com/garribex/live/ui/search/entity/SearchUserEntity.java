/*
 * Holds one search hit as mutable fields, with one getter and one setter per field.
 * SearchAnchorAdapter and SearchLiveAdapter read these fields to fill rows and set the entity as
 * the row tag. They also pass userId, head and roomNo on when a row opens a live room or a home
 * page.
 */
package com.garribex.live.ui.search.entity;

import java.io.Serializable;

public class SearchUserEntity implements Serializable {

    private int agentId;
    /**
     * SearchLiveAdapter loads this into the row's cover image view.
     */
    private String anchorCover;
    /**
     * SearchLiveAdapter shows this as the row's main text.
     */
    private String anchorNotice;
    /**
     * Stored as a string. SearchAnchorAdapter treats exactly "1" as live, comparing with
     * TextUtils.equals, so null or any other value counts as not live: it hides the badge, and a
     * tap opens the home page instead of the room.
     */
    private String anchorState;
    /**
     * SearchLiveAdapter prefixes the watch count with this value and a " | " separator, but only
     * when the value is non-empty.
     */
    private String area;
    private int balance_virtual;
    private int gender;
    /**
     * Used as the avatar image URL, and also passed to LiveRoomActivity.launchAudience.
     */
    private String head;
    /**
     * SearchAnchorAdapter reads "1" as followed and calls equals on this value directly, so it
     * must be non-null for any entry that adapter binds. A follow tap sets it to "1".
     */
    private String isAttention;
    private int level;
    private String nickname;
    private int operate_center_id;
    private int promoterId;
    /**
     * Shown after a string-resource prefix in anchor rows and passed to launchAudience.
     */
    private String roomNo;
    /**
     * SearchAnchorAdapter compares it with equals against the session user's id to hide the follow
     * button on the user's own entry. It is also the key for opening a room or a home page.
     */
    private String userId;
    private String userType;
    /**
     * Appended as-is by SearchLiveAdapter after the optional area text.
     */
    private String watchCount;

    public int getAgentId() {
        return agentId;
    }

    public String getAnchorCover() {
        return anchorCover;
    }

    public String getAnchorNotice() {
        return anchorNotice;
    }

    public String getAnchorState() {
        return anchorState;
    }

    public String getArea() {
        return area;
    }

    public int getBalance_virtual() {
        return balance_virtual;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOperate_center_id() {
        return operate_center_id;
    }

    public int getPromoterId() {
        return promoterId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAnchorCover(String anchorCover) {
        this.anchorCover = anchorCover;
    }

    public void setAnchorNotice(String anchorNotice) {
        this.anchorNotice = anchorNotice;
    }

    public void setAnchorState(String anchorState) {
        this.anchorState = anchorState;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBalance_virtual(int balance_virtual) {
        this.balance_virtual = balance_virtual;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperate_center_id(int operate_center_id) {
        this.operate_center_id = operate_center_id;
    }

    public void setPromoterId(int promoterId) {
        this.promoterId = promoterId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }
}
