/*
 * Serializable detail record of one withdrawal, with ten String fields and no logic. Amounts,
 * times and the status all stay text. withdrawStatus is not mapped to any fixed set of values
 * here.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class WithDrawDetailEntity implements Serializable {
    private String channel;
    private String realName;
    private String bankCardName;
    private String bankCard;
    /**
     * Kept apart from money; nothing here derives one from the other or checks them against each
     * other, so any difference between them comes only from whoever sets them.
     */
    private String practicalMoney;
    private String money;
    private String createTime;
    private String updateTime;
    private String withdrawNo;
    /**
     * Plain text, so a caller that switches on it must compare strings and handle null when the
     * field was never set.
     */
    private String withdrawStatus;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getPracticalMoney() {
        return practicalMoney;
    }

    public void setPracticalMoney(String practicalMoney) {
        this.practicalMoney = practicalMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
