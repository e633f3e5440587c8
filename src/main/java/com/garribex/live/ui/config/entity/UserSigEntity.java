/*
 * Holds one userSig String, null until set, stored without checks.
 */
package com.garribex.live.ui.config.entity;

public class UserSigEntity {

    private String userSig;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
