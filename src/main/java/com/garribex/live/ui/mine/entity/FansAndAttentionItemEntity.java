/*
 * Holds one user row for a list: age, a day count, follow time, avatar, gender, a mutual-follow
 * value, a real-name check flag, signature and user id, each read and written through a plain
 * getter and setter with no checks or conversions.
 */
package com.garribex.live.ui.mine.entity;

public class FansAndAttentionItemEntity {
    /**
     * Age, day count and creation time are all kept as strings, so any parsing or date formatting
     * happens in the code that reads them.
     */
    private String age;
    //关注时间
    private String createTime;
    //相识天数
    private String days;
    //头像
    private String faceUrl;
    //性别
    private int gender;
    /**
     * An int rather than a boolean, and nothing here limits its values, so callers must agree on
     * which numbers mean a mutual follow.
     */
    private int mutualConcern;
    private String nickname;
   /**
    * Read through isRealAuthStatus, the usual boolean getter form; it is false until set.
    */
   private boolean realAuthStatus;
    private String signature;
    private String userId;

    /**
     * Leaves every field at its default: null strings, zero ints and false for the flag.
     */
    public FansAndAttentionItemEntity() {
    }

    public String getAge() {
        return age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public int getMutualConcern() {
        return mutualConcern;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRealAuthStatus() {
        return realAuthStatus;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMutualConcern(int mutualConcern) {
        this.mutualConcern = mutualConcern;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealAuthStatus(boolean realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
