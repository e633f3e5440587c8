package com.garribex.live.module.live.event;

/**
 * A gift of the box was used up: text names it for the box's page.
 */
public class GiftBoxConsumeEvent {
    private final String text;

    public GiftBoxConsumeEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
