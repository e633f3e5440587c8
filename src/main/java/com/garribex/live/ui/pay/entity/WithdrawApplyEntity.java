package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class WithdrawApplyEntity implements Serializable {
    private String bankCard;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
