/*
 * Holds one checkWealth flag, false by default, like SocialCheckEntity but not Serializable.
 */
package com.garribex.live.ui.home.entity;

public class WealthEntity {

    private boolean checkWealth;

    public boolean isCheckWealth() {
        return checkWealth;
    }

    public void setCheckWealth(boolean checkWealth) {
        this.checkWealth = checkWealth;
    }
}
