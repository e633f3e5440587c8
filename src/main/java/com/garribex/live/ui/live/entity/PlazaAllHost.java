/*
 * Holds a host's head, user id, room number, anchor state and play URL as strings, each starting
 * empty so unset fields read as empty rather than null.
 */
package com.garribex.live.ui.live.entity;

public class PlazaAllHost {


    /**
     * anchorState : 0
     * head : null
     * roomNo : 489
     * userId : 1142
     */
    String head = "";

    /**
     * The sample shows numeric roomNo, userId and anchorState and a null head; all are kept as
     * strings here, and a setter can still store null.
     */
    String userId = "";
    String roomNo = "";
    String rtmpPlayUrlFluent = "";
    String anchorState = "";

    public String getAnchorState() {
        return anchorState;
    }

    public String getHead() {
        return head;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRtmpPlayUrlFluent() {
        return rtmpPlayUrlFluent;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorState(String anchorState) {
        this.anchorState = anchorState;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRtmpPlayUrlFluent(String rtmpPlayUrlFluent) {
        this.rtmpPlayUrlFluent = rtmpPlayUrlFluent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
