/*
 * Carries three quality readings, named up, mid and down, fixed at construction and read straight
 * from the final fields.
 */
package com.garribex.live.common.bus.event;

public class EventNetQuality {
    public final int upQuality;
    public final int midQuality;
    public final int downQuality;

    public EventNetQuality(int upQuality, int midQuality, int downQuality) {
        this.upQuality = upQuality;
        this.midQuality = midQuality;
        this.downQuality = downQuality;
    }
}
