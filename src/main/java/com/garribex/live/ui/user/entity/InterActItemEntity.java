/*
 * Mutable data holder for one interaction entry: who acted (userId, nickname, head, age, gender,
 * realAuthStatus), what was done (interactType, interactContent, interactTime) and the linked
 * dynamics content. Each field has a plain getter and setter with no logic or checks.
 */
package com.garribex.live.ui.user.entity;

public class InterActItemEntity {
    private int age;
    private String dynamicsContent;
    private int gender;
    private String head;
    /**
     * The entry id is a String while userId is an int, so the two cannot be compared or swapped
     * without converting one of them.
     */
    private String id;
    private String interactContent;
    private String interactTime;
    /**
     * interactType and type are separate int codes with no constants defined here, and both read
     * as 0 when never set.
     */
    private int interactType;
    private String nickname;
    private int type;
    private int userId;
    /**
     * Read through isRealAuthStatus and false unless set.
     */
    private boolean realAuthStatus;

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public int getAge() {
        return age;
    }

    public String getDynamicsContent() {
        return dynamicsContent;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getInteractContent() {
        return interactContent;
    }

    public String getInteractTime() {
        return interactTime;
    }

    public int getInteractType() {
        return interactType;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDynamicsContent(String dynamicsContent) {
        this.dynamicsContent = dynamicsContent;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInteractContent(String interactContent) {
        this.interactContent = interactContent;
    }

    public void setInteractTime(String interactTime) {
        this.interactTime = interactTime;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
