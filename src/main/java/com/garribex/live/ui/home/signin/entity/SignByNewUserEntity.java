/*
 * Plain data holder for an int giftQuantity and an int giftType, each read and written only
 * through its getter and setter.
 */
package com.garribex.live.ui.home.signin.entity;

public class SignByNewUserEntity {

    private int giftQuantity;
    private int giftType;

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftQuantity(int giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
