package com.android.liveim.event;

/**
 * PK连胜麦位通知
 */
public class EventPkGetSeat {
    private String content;
    private String giftImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }
}
