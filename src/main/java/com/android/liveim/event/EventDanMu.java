/*
 * Wraps one EventMsgBarrage, given at construction and replaceable later through setEvent.
 */
package com.android.liveim.event;

public class EventDanMu {
    EventMsgBarrage event;

    public EventDanMu(EventMsgBarrage event) {
        this.event = event;
    }

    public EventMsgBarrage getEvent() {
        return event;
    }

    public void setEvent(EventMsgBarrage event) {
        this.event = event;
    }
}
