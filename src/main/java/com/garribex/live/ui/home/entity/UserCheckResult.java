/*
 * Holds a result with an int balance_virtual and two Strings, msg and reward_count. Here
 * reward_count is a String while UserCheckEntity stores it as an int, so moving values between
 * them needs conversion.
 */
package com.garribex.live.ui.home.entity;

public class UserCheckResult {
    private int balance_virtual;
    private String msg;
    private String reward_count;

    public int getBalance_virtual() {
        return balance_virtual;
    }

    public String getMsg() {
        return msg;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setBalance_virtual(int balance_virtual) {
        this.balance_virtual = balance_virtual;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }
}
