/*
 * Holds a reward-claim response whose fields all default to empty strings, so getters return null
 * only when a setter was given null. Counts and balance are kept as text and must be parsed before
 * any arithmetic.
 */
package com.garribex.live.ui.live.entity;

public class ReceiveDiamondResult {

    String msg = "";
    String total_num = "";
    String can_num = "";
    /**
     * Stored independently; nothing here derives it from total_num or can_num.
     */
    String reward_count = "";
    String balance_virtual = "";


    public String getBalance_virtual() {
        return balance_virtual;
    }

    public String getCan_num() {
        return can_num;
    }

    public String getMsg() {
        return msg;
    }

    public String getReward_count() {
        return reward_count;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setBalance_virtual(String balance_virtual) {
        this.balance_virtual = balance_virtual;
    }

    public void setCan_num(String can_num) {
        this.can_num = can_num;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }
}
