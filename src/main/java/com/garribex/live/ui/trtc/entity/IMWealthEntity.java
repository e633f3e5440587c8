/*
 * Holds a user's balance and level counters as int fields with plain accessors; loadImWealth in
 * TrtcPresenter reads only the diamond count from it and posts that as a string in a StringWrapper
 * event.
 */
package com.garribex.live.ui.trtc.entity;

/**
 * 财富实体.
 */
public class IMWealthEntity {
    /**
     * All counters are ints, so each starts at 0 and an unset value reads as 0, not null; a zero
     * balance and a missing one look alike.
     */
    private int chatCardCount;
    /**
     * The one field the presenter reads: a diamond value of 120 is posted as the string "120".
     */
    private int diamond;
    private int experience;
    private int level;
    private int mmoney;
    private int peas;
    private int score;
    private int tenantId;
    /**
     * Running totals such as totalConsume, totalEarnings and totalWithdraw share the int range, so
     * values above 2147483647 cannot be held here.
     */
    private int totalConsume;
    private int totalEarnings;
    private int totalWithdraw;
    private int userId;
    private int wealthExperience;
    /**
     * wealthLevel and wealthExperience sit beside level and experience as a separate pair; nothing
     * here ties one pair to the other.
     */
    private int wealthLevel;

    public int getChatCardCount() {
        return chatCardCount;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getExperience() {
        return experience;
    }

    public int getLevel() {
        return level;
    }

    public int getMmoney() {
        return mmoney;
    }

    public int getPeas() {
        return peas;
    }

    public int getScore() {
        return score;
    }

    public int getTenantId() {
        return tenantId;
    }

    public int getTotalConsume() {
        return totalConsume;
    }

    public int getTotalEarnings() {
        return totalEarnings;
    }

    public int getTotalWithdraw() {
        return totalWithdraw;
    }

    public int getUserId() {
        return userId;
    }

    public int getWealthExperience() {
        return wealthExperience;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setChatCardCount(int chatCardCount) {
        this.chatCardCount = chatCardCount;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMmoney(int mmoney) {
        this.mmoney = mmoney;
    }

    public void setPeas(int peas) {
        this.peas = peas;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTotalConsume(int totalConsume) {
        this.totalConsume = totalConsume;
    }

    public void setTotalEarnings(int totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setTotalWithdraw(int totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWealthExperience(int wealthExperience) {
        this.wealthExperience = wealthExperience;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
