/*
 * Holds one anchor entry as plain mutable fields, with one getter and one setter per field.
 * Implementing Serializable lets instances ride inside serialized containers such as
 * SearchContainerEntity's lists.
 */
package com.garribex.live.ui.search.entity;

import java.io.Serializable;

public class AnchorRecommendEntity implements Serializable {

    /**
     * Kept as an int here. SearchUserEntity stores anchorState, isAttention, userId and watchCount
     * as strings, so values moved between the two classes need converting.
     */
    private int anchorState;
    private String head;
    /**
     * An int flag here, while SearchAnchorAdapter tests the String field of the same name in
     * SearchUserEntity against "1".
     */
    private int isAttention;
    private String nickname;
    private String roomNo;
    private String signature;
    /**
     * A numeric id here, unlike the String userId that the adapters pass to LiveRoomActivity and
     * HomepageActivity.
     */
    private int userId;
    private int watchCount;

    public int getAnchorState() {
        return anchorState;
    }

    public String getHead() {
        return head;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSignature() {
        return signature;
    }

    public int getUserId() {
        return userId;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setAnchorState(int anchorState) {
        this.anchorState = anchorState;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
