/*
 * Holds a message and a virtual balance as text; both start empty, so they read as empty strings
 * unless set otherwise.
 */
package com.garribex.live.ui.live.entity;

public class PayChargeResult {
    String msg = "";
    String balance_virtual = "";

    public String getBalance_virtual() {
        return balance_virtual;
    }

    public String getMsg() {
        return msg;
    }

    public void setBalance_virtual(String balance_virtual) {
        this.balance_virtual = balance_virtual;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
