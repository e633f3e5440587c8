/*
 * Describes one intimacy reward entry: the gift it gives (code, id, image, name), the current and
 * unlock intimacy values, and the reward count, gender and type. It also holds a receive flag,
 * status, tenant id, and create and update times. It is a plain bean with a getter and setter per
 * field and no logic, so any rule linking the current and unlock values lives in its callers.
 */
package com.garribex.live.ui.mine.entity;

public class ChatIntimacyAwardEntity {
    private int belongColumn;
    /**
     * createTime and updateTime are kept as Strings; this class does no date parsing.
     */
    private String createTime;
    /**
     * Both intimacy values are Strings, so comparing current against unlock needs parsing first.
     * Compared as text, "9" sorts after "10".
     */
    private String currentIntimacyValue;
    private String giftCode;
    private int giftId;
    private String giftImgUrl;
    private String giftName;
    private int id;
    /**
     * The boolean getter is named isIsReceive and the setter setIsReceive, keeping the field's own
     * "is" prefix.
     */
    private boolean isReceive;
    private int rewardCount;
    private int rewardGender;
    private String rewardType;
    /**
     * status and rewardGender are int codes, and no constants for them are defined here.
     */
    private int status;
    private int tenantId;
    private String unlockIntimacyValue;
    private String updateTime;

    public int getBelongColumn() {
        return belongColumn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentIntimacyValue() {
        return currentIntimacyValue;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getId() {
        return id;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRewardGender() {
        return rewardGender;
    }

    public String getRewardType() {
        return rewardType;
    }

    public int getStatus() {
        return status;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getUnlockIntimacyValue() {
        return unlockIntimacyValue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isIsReceive() {
        return isReceive;
    }

    public void setBelongColumn(int belongColumn) {
        this.belongColumn = belongColumn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentIntimacyValue(String currentIntimacyValue) {
        this.currentIntimacyValue = currentIntimacyValue;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardGender(int rewardGender) {
        this.rewardGender = rewardGender;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setUnlockIntimacyValue(String unlockIntimacyValue) {
        this.unlockIntimacyValue = unlockIntimacyValue;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
