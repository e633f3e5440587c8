/*
 * Carries one string flag, isFirstLogin; the value that marks a new user is kept in the shared
 * NEW_USER field.
 */
package com.garribex.live.ui.user.entity;

import java.io.Serializable;

public class CheckNewUserEntity implements Serializable{

    public static String NEW_USER = "1";//1-新

    private String isFirstLogin;

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
