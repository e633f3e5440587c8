/*
 * Mutable bean of a recommended user's profile: id, nickname, face image, gender, age, figure,
 * occupation and signature. Every field except age is a String and stays null until its setter
 * runs. No setter checks its argument.
 */
package com.garribex.live.ui.home.entity;

public class LoveRecommendEntity {
    private String userId;
    private String nickname;
    private String faceUrl;
    /**
     * Kept as a String, not a number or enum; any text passes through.
     */
    private String gender;
    /**
     * An int, so it reads 0 when never set; that can't be told apart from a real age of 0.
     */
    private int age;
    private String figure;
    private String occupation;
    private String signature;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
