/*
 * Holds two booleans, checkWealth and isEachOtherFriends, with getters and setters. The second
 * one's accessors repeat the "is" prefix, as isIsEachOtherFriends and setIsEachOtherFriends.
 */
package com.garribex.live.ui.mine.entity;

public class CheckFriendEntity {
    private boolean checkWealth;

    private boolean isEachOtherFriends;

    public boolean isCheckWealth() {
        return checkWealth;
    }

    public boolean isIsEachOtherFriends() {
        return isEachOtherFriends;
    }

    public void setCheckWealth(boolean checkWealth) {
        this.checkWealth = checkWealth;
    }

    public void setIsEachOtherFriends(boolean isEachOtherFriends) {
        this.isEachOtherFriends = isEachOtherFriends;
    }
}
