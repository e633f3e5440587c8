/*
 * Holds a gift id and a gift count, both kept as strings, so any numeric parsing falls to the
 * reader; both start as null.
 */
package com.android.liveim.event;

public class EventDoubleElevenWishGift {
    private String giftId;
    private String giftCount;

    public String getGiftCount() {
        return giftCount;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
