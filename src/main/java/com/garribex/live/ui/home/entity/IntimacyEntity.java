/*
 * Holds a user's intimacy state with one other user: the current value, the next level's threshold
 * and the reward list. Both intimacy values are strings, so any numeric comparison between them
 * needs parsing first.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class IntimacyEntity {
    /**
     * 用户当前亲密度
     */
    private String currentIntimacyValue;
    /**
     * 下一级亲密度值
     */
    private String nextIntimacyValue;
    /**
     * 亲密度奖励列表
     */
    private List<IntimacyAwardEntity> rewards;

    /**
     * The user ids are ints defaulting to 0, while the intimacy values are strings.
     */
    private int sideUserId;

    private int userId;

    public String getCurrentIntimacyValue() {
        return currentIntimacyValue;
    }

    public String getNextIntimacyValue() {
        return nextIntimacyValue;
    }

    /**
     * Returns the stored list or null if setRewards was never called.
     */
    public List<IntimacyAwardEntity> getRewards() {
        return rewards;
    }

    public int getSideUserId() {
        return sideUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCurrentIntimacyValue(String currentIntimacyValue) {
        this.currentIntimacyValue = currentIntimacyValue;
    }

    public void setNextIntimacyValue(String nextIntimacyValue) {
        this.nextIntimacyValue = nextIntimacyValue;
    }

    public void setRewards(List<IntimacyAwardEntity> rewards) {
        this.rewards = rewards;
    }

    public void setSideUserId(int sideUserId) {
        this.sideUserId = sideUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
