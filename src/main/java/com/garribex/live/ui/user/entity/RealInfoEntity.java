/*
 * Holds a single real name string with a plain getter and setter.
 */
package com.garribex.live.ui.user.entity;

public class RealInfoEntity {

    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
