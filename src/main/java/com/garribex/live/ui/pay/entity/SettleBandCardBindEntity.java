/*
 * Serializable holder of a single realName string, null until set and stored unchanged.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class SettleBandCardBindEntity implements Serializable {
    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
