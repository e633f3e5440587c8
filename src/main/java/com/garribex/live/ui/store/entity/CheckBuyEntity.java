/*
 * Pairs a message string with a boolean flag read through isbBuy; the flag is false until set.
 */
package com.garribex.live.ui.store.entity;

public class CheckBuyEntity {
    private String msg;
    private boolean bBuy;

    public String getMsg() {
        return msg;
    }

    public boolean isbBuy() {
        return bBuy;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setbBuy(boolean bBuy) {
        this.bBuy = bBuy;
    }
}
