/*
 * Mutable holder for a single gift image URL string, exposed through a plain getter and setter.
 */
package com.garribex.live.ui.luckybag.entity;

public class LuckyBagCardEntity {
    private String giftImgUrl;

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }
}
