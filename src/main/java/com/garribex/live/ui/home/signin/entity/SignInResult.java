/*
 * Serializable pair of one SignInGift and an int day count, both carried through plain getters and
 * setters with no checks.
 */
package com.garribex.live.ui.home.signin.entity;

import java.io.Serializable;

public class SignInResult implements Serializable{
    private SignInGift signInfo;
    private int signInDays;

    public int getSignInDays() {
        return signInDays;
    }

    public SignInGift getSignInfo() {
        return signInfo;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public void setSignInfo(SignInGift signInfo) {
        this.signInfo = signInfo;
    }
}
