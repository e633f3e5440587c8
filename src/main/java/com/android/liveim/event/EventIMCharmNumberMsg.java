/*
 * Holds one anchorStar string, given at construction and replaceable through setAnchorStar; it is
 * null if null was passed in.
 */
package com.android.liveim.event;

/**
 * 这里只适合接收魅力值消息的返回
 */

public class EventIMCharmNumberMsg {
    String anchorStar;

    public EventIMCharmNumberMsg(String anchorStar) {
        this.anchorStar = anchorStar;
    }

    public String getAnchorStar() {
        return anchorStar;
    }

    public void setAnchorStar(String anchorStar) {
        this.anchorStar = anchorStar;
    }
}
