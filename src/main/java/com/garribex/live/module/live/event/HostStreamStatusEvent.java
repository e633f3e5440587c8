package com.garribex.live.module.live.event;

/**
 * The host's push speed, shown in the host's info view.
 */
public class HostStreamStatusEvent {
    private final float kbps;

    public HostStreamStatusEvent(float kbps) {
        this.kbps = kbps;
    }

    public float getKbps() {
        return kbps;
    }
}
