package com.garribex.live.ui.trtc.event;

/**
 * Posted when gifts of the backpack are used in a call; the gift page takes count off goodsId.
 */
public class GiftBoxEvent {
    private final String goodsId;
    private final int count;

    public GiftBoxEvent(String goodsId, int count) {
        this.goodsId = goodsId;
        this.count = count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getCount() {
        return count;
    }
}
