/*
 * Plain holder for agentName, fansNum, monthStar, dayLiveTime, head, gender, age, nickname, charm,
 * userId, roomNo, realAuthStatus and guardHeads, each with a getter and setter and no other logic.
 * It does not implement Serializable, so, unlike AccountEntity, it cannot be passed through a
 * Bundle with putSerializable.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class AnchorCenterEntity {
    private String agentName;
    private int fansNum;
    private int monthStar;
    /**
     * dayLiveTime is a String while the counts beside it are ints, so it is shown or parsed
     * exactly as given.
     */
    private String dayLiveTime;
    private String head;
    /**
     * gender is an int code, and this class defines no constants for its values.
     */
    private int gender;
    private int age;
    private String nickname;
    private int charm;
    private String userId;
    private int roomNo;
    private boolean realAuthStatus;
    /**
     * setGuardHeads stores the given list itself, so later changes by the caller show through
     * getGuardHeads.
     */
    private List<String> guardHeads;

    public int getAge() {
        return age;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getCharm() {
        return charm;
    }

    public String getDayLiveTime() {
        return dayLiveTime;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getGender() {
        return gender;
    }

    public List<String> getGuardHeads() {
        return guardHeads;
    }

    public String getHead() {
        return head;
    }

    public int getMonthStar() {
        return monthStar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public void setDayLiveTime(String dayLiveTime) {
        this.dayLiveTime = dayLiveTime;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuardHeads(List<String> guardHeads) {
        this.guardHeads = guardHeads;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMonthStar(int monthStar) {
        this.monthStar = monthStar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
