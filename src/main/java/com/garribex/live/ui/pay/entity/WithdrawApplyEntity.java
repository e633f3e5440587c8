/*
 * Serializable holder of bankCard, bankCardName and money, all as unchecked Strings. money is not
 * parsed, so an empty or non-numeric amount is stored as given.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class WithdrawApplyEntity implements Serializable {
    private String bankCard;
    private String bankCardName;
    private String money;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
