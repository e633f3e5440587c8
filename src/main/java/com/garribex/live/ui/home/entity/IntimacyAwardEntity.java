/*
 * Holds one intimacy reward entry: gift details, the intimacy needed to unlock it, the current
 * intimacy, receive flags and bookkeeping values. It is a plain holder with no logic, so every
 * check on these values happens in callers. Primitive fields read 0 or false and object fields
 * read null until assigned.
 */
package com.garribex.live.ui.home.entity;

public class IntimacyAwardEntity {
    /**
     * 所属列
     */
    private int belongColumn;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 当前亲密度
     */
    private int currentIntimacyValue;
    /**
     *礼物码
     */
    private String giftCode;
    /**
     * 号角名称描述
     */
    private String giftDesc;
    /**
     * 礼物id
     */
    private int giftId;
    /**
     * 号角图片
     */
    private String giftImgUrl;
    /**
     * 号角名称
     */
    private String giftName;
    /**
     * id
     */
    private String id;
    /**
     * 是否可领取
     */
    private boolean isCanReceive;
    /**
     * 是否已领取
     */
    private boolean isReceive;
    /**
     * 赠送个数
     */
    private int rewardCount;
    /**
     * 奖励性别
     */
    private int rewardGender;
    /**
     * 奖励类型
     */
    private String rewardType;
    /**
     * 状态
     */
    private int status;
    /**
     * 租户id
     */
    private int tenantId;
    /**
     * 解锁所需亲密度值
     */
    private int unlockIntimacyValue;
    /**
     * 更新时间
     */
    private String updateTime;

    public int getBelongColumn() {
        return belongColumn;
    }

    /**
     * Timestamps are kept as raw strings; nothing here parses or compares them.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * An int here, while IntimacyEntity and IntimacyPrivilegeEntity keep their current intimacy
     * value as a String, so values moved between them need converting.
     */
    public int getCurrentIntimacyValue() {
        return currentIntimacyValue;
    }

    /**
     * The gift is identified three ways: the int giftId, the string giftCode and the string id;
     * none is derived from the others.
     */
    public String getGiftCode() {
        return giftCode;
    }

    public String getGiftDesc() {
        return giftDesc;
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

    /**
     * Null until set, unlike the int ids, which default to 0.
     */
    public String getId() {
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

    /**
     * An int, while IntimacyPrivilegeEntity holds its unlock value as a String.
     */
    public int getUnlockIntimacyValue() {
        return unlockIntimacyValue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Bean accessors isCanReceive()/setCanReceive() expose this flag as canReceive, whereas the
     * field itself is named isCanReceive.
     */
    public boolean isCanReceive() {
        return isCanReceive;
    }

    /**
     * Named isIsReceive so the bean property stays isReceive, matching setIsReceive; both read and
     * write the isReceive field.
     */
    public boolean isIsReceive() {
        return isReceive;
    }

    public void setBelongColumn(int belongColumn) {
        this.belongColumn = belongColumn;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it; renaming either side changes what
     * field-based or bean-based mapping sees.
     */
    public void setCanReceive(boolean canReceive) {
        isCanReceive = canReceive;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentIntimacyValue(int currentIntimacyValue) {
        this.currentIntimacyValue = currentIntimacyValue;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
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

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the same flag that isIsReceive() returns.
     */
    public void setIsReceive(boolean receive) {
        isReceive = receive;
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

    public void setUnlockIntimacyValue(int unlockIntimacyValue) {
        this.unlockIntimacyValue = unlockIntimacyValue;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
