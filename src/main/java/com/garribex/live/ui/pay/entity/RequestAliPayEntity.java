/*
 * Serializable pair of userName and thirdAccount strings, stored exactly as set; neither is
 * checked, trimmed or masked, and each is null until set.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class RequestAliPayEntity implements Serializable {
    private String userName;
    private String thirdAccount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }
}
