/*
 * Holds a GiftEntity, a count and a text label, all fixed by the constructor with no setters; the
 * text field's empty-string default is always overwritten by the argument.
 */
package com.garribex.live.ui.trtc.event;

import com.garribex.live.ui.live.entity.GiftEntity;

public class GiftRecord {
    private GiftEntity gift;
    private int count;
    private String text = "";

    public GiftRecord(String text, int count, GiftEntity gift) {
        this.text = text;
        this.count = count;
        this.gift = gift;
    }

    public int getCount() {
        return count;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public String getText() {
        return text;
    }
}
