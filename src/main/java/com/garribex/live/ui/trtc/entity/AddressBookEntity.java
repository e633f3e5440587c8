/*
 * Holds one contact's profile data as plain fields with a getter and setter each and no logic; a
 * new instance starts with null strings and days at 0.
 */
package com.garribex.live.ui.trtc.entity;

public class AddressBookEntity {
    private String nickname;
    private String gender;
    private String faceUrl;
    private String userId;
    /**
     * Age is stored as text, not a number, so any parsing or range checks fall to whoever reads
     * it.
     */
    private String age;
    private int days;

    public String getAge() {
        return age;
    }

    public int getDays() {
        return days;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
