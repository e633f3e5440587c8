/*
 * Carries one balance_virtual string, which starts as an empty string rather than null.
 */
package com.android.liveim.event;

/**
 * 主播收看连线倒计时为零
 */

public class EventEChatDeadLine {
    String balance_virtual = "";

    public String getBalance_virtual() {
        return balance_virtual;
    }

    public void setBalance_virtual(String balance_virtual) {
        this.balance_virtual = balance_virtual;
    }
}
