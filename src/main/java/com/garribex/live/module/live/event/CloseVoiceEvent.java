/*
 * Holds one boolean fixed at construction; isClose returns it unchanged.
 */
package com.garribex.live.module.live.event;

public class CloseVoiceEvent {
    private final boolean close;

    public CloseVoiceEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
