/*
 * Serializable holder for a single checkWealth flag, which stays false until setCheckWealth is
 * called.
 */
package com.garribex.live.ui.home.entity;

import java.io.Serializable;

public class SocialCheckEntity implements Serializable {

    private boolean checkWealth;

    public boolean isCheckWealth() {
        return checkWealth;
    }

    public void setCheckWealth(boolean checkWealth) {
        this.checkWealth = checkWealth;
    }
}
