/*
 * Carries one text value, fixed at construction, to whoever receives it.
 */
package com.garribex.live.module.live.event;

public class ChooseGiftEvent {
    public final String text;

    public ChooseGiftEvent(String text) {
        this.text = text;
    }
}
