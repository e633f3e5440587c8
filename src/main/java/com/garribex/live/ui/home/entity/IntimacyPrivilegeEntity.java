/*
 * Holds one intimacy privilege entry: its name and description, unlock conditions, the current
 * intimacy of the unlocking user, counts of use and gifts, and bookkeeping values. There is no
 * logic; ints default to 0 and strings to null until assigned.
 */
package com.garribex.live.ui.home.entity;

public class IntimacyPrivilegeEntity {
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 解锁用户的当前亲密度
     */
    private String currentIntimacyValue;
    /**
     * 亲密度特权id
     */
    private int id;
    /**
     * 私播时长
     */
    private int liveTime;
    /**
     * 赠送数量
     */
    private String presentedCount;
    /**
     * 描述
     */
    private String privilegeDesc;
    /**
     * 名称
     */
    private String privilegeName;
    /**
     * 状态
     */
    private int status;
    /**
     * 租户id
     */
    private int tenantId;
    /**
     * 今日已使用的次数
     */
    private String todayUseCount;
    /**
     * 解锁性别
     */
    private int unlockGender;
    /**
     * 解锁需要亲密度
     */
    private String unlockIntimacyValue;
    /**
     * 更新时间
     */
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A String here, whereas IntimacyAwardEntity keeps the same kind of value as an int.
     */
    public String getCurrentIntimacyValue() {
        return currentIntimacyValue;
    }

    /**
     * The id is an int here but a String in IntimacyAwardEntity.
     */
    public int getId() {
        return id;
    }

    /**
     * An int defaulting to 0; no unit is fixed by this class.
     */
    public int getLiveTime() {
        return liveTime;
    }

    /**
     * Counts such as presentedCount and todayUseCount are strings, so arithmetic on them needs
     * parsing.
     */
    public String getPresentedCount() {
        return presentedCount;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public int getStatus() {
        return status;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTodayUseCount() {
        return todayUseCount;
    }

    /**
     * An int code with no range check; any value set is kept.
     */
    public int getUnlockGender() {
        return unlockGender;
    }

    /**
     * A String, unlike the int unlockIntimacyValue of IntimacyAwardEntity.
     */
    public String getUnlockIntimacyValue() {
        return unlockIntimacyValue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentIntimacyValue(String currentIntimacyValue) {
        this.currentIntimacyValue = currentIntimacyValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public void setPresentedCount(String presentedCount) {
        this.presentedCount = presentedCount;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTodayUseCount(String todayUseCount) {
        this.todayUseCount = todayUseCount;
    }

    public void setUnlockGender(int unlockGender) {
        this.unlockGender = unlockGender;
    }

    public void setUnlockIntimacyValue(String unlockIntimacyValue) {
        this.unlockIntimacyValue = unlockIntimacyValue;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
