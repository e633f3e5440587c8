package com.android.liveim.event;

/**
 * PK惩罚：爆炸道具
 */
public class EventBang {
    private String giftId;
    private String giftImg;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }
}
