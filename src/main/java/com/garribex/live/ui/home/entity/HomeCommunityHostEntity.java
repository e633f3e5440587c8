/*
 * Holds one host entry with an id, title, picture, room number and live-state string, all starting
 * as empty strings.
 */
package com.garribex.live.ui.home.entity;

public class HomeCommunityHostEntity {
    String f_uuid="";
    String title="";
    String pic="";
    String anchor_state="";
    String roomNo="";
    public String getAnchor_state() {
        return anchor_state;
    }

    public void setAnchor_state(String anchor_state) {
        this.anchor_state = anchor_state;
    }

    /**
     * True only when anchor_state equals "1"; the empty-string default gives false, but passing
     * null to setAnchor_state makes this call throw.
     */
    public boolean isLiving(){
        return anchor_state.equals("1");
    }


    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

}
