package com.android.liveim.event;

/**
 * PK惩罚：下发药水
 */
public class EventSendPica {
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
