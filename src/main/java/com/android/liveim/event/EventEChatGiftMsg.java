/*
 * Groups five string values for a gift message, namely giftid, virtual, balance_virtual and the
 * two giftP fields, with a getter and setter for each. Every field starts as an empty string, so
 * getters return non-null unless a setter was passed null, and nothing here parses or checks the
 * values.
 */
package com.android.liveim.event;

public class EventEChatGiftMsg {
    String giftPMei = "";
    String giftPMoney = "";
    String giftid = "";
    String balance_virtual = "";
    String virtual = "";

    public String getBalance_virtual() {
        return balance_virtual;
    }

    public String getGiftPMei() {
        return giftPMei;
    }

    public String getGiftPMoney() {
        return giftPMoney;
    }

    public String getGiftid() {
        return giftid;
    }

    public String getVirtual() {
        return virtual;
    }

    public void setBalance_virtual(String balance_virtual) {
        this.balance_virtual = balance_virtual;
    }

    public void setGiftPMei(String giftPMei) {
        this.giftPMei = giftPMei;
    }

    public void setGiftPMoney(String giftPMoney) {
        this.giftPMoney = giftPMoney;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }
}
