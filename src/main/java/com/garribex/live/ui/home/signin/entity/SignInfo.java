/*
 * Serializable snapshot holding a list of Integer values, a day count, today's int flag and an
 * ordered SignInGift list. getCurrentSigninGift walks that list to find the next gift whose own
 * isSignIn is not 1. setIsSignin marks today as done and adds one to the day count.
 * isGiftListEmpty treats a null list the same as an empty one.
 */
package com.garribex.live.ui.home.signin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 签到信息
 *
 */

public class SignInfo implements Serializable{

    private List<Integer> integrals;
    private int signInDays;
    private int toDayIsSignin;
    private List<SignInGift> signinGifList;

    /**
     * Returns the first non-null gift, in list order, whose isSignin is false. It returns null
     * when the list is null or empty, or when every entry is null or already marked. For flags [1,
     * 1, 0, 0] it returns the third gift.
     */
    public SignInGift getCurrentSigninGift() {
        if (isGiftListEmpty()) {
            return null;
        }
        for (SignInGift gift : signinGifList) {
            if (gift != null && !gift.isSignin()) {
                return gift;
            }
        }
        return null;
    }

    public List<Integer> getIntegrals() {
        return integrals;
    }

    public int getSignInDays() {
        return signInDays;
    }

    public List<SignInGift> getSigninGifList() {
        return signinGifList;
    }

    public int getToDayIsSignin() {
        return toDayIsSignin;
    }

    public boolean isGiftListEmpty() {
        return signinGifList == null || signinGifList.isEmpty();
    }

    public boolean isSignin() {
        return toDayIsSignin == 1;
    }

    public void setIntegrals(List<Integer> integrals) {
        this.integrals = integrals;
    }

    /**
     * Each call adds one to signInDays even if today's flag is already 1, so two calls on the same
     * day move 4 to 6; no gift's own flag is changed.
     */
    public void setIsSignin() {
        this.toDayIsSignin = 1;
        signInDays++;
    }

    public void setSignInDays(int signInDays) {
        this.signInDays = signInDays;
    }

    public void setSigninGifList(List<SignInGift> signinGifList) {
        this.signinGifList = signinGifList;
    }

    public void setToDayIsSignin(int toDayIsSignin) {
        this.toDayIsSignin = toDayIsSignin;
    }

}
