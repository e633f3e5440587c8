/*
 * Holds one blacklisted user: id, nickname, avatar head, gender, level, room number and creation
 * time. The fields have package access, so classes in this package can read them without the
 * getters. Every value is kept as it arrives, with no conversion or checks.
 */
package com.garribex.live.ui.settings.entity;

public class BlacklistEntity {
    String gender;
    int level;
    String userId;
    String nickname;
    String roomNo;
    String createTime;
    String head;

    /**
     * Leaves every field at its default so values can be filled through the setters.
     */
    public BlacklistEntity() {}

    /**
     * Fills only nickname, room, time and head, with roomId stored into roomNo; gender and userId
     * stay null and level stays 0.
     */
    public BlacklistEntity(String nickname, String roomId, String createTime, String head) {
        this.nickname = nickname;
        this.roomNo = roomId;
        this.createTime = createTime;
        this.head = head;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
