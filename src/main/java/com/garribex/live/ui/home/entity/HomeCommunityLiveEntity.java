/*
 * Holds three strings for one live entry, f_uuid, pic and roomNo, each defaulting to "" so getters
 * return non-null until a setter stores null.
 */
package com.garribex.live.ui.home.entity;

public class HomeCommunityLiveEntity {
    String f_uuid = "";
    String pic = "";
    String roomNo = "";

    public String getF_uuid() {
        return f_uuid;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
