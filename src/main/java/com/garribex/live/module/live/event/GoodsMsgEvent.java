/*
 * Wraps one String value, fixed at construction; null is kept as given.
 */
package com.garribex.live.module.live.event;

public class GoodsMsgEvent {
    private final String value;

    public GoodsMsgEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
