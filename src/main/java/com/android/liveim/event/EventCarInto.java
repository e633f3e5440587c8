/*
 * Wraps one EventMsgIntoRoom in a public field assigned by the constructor.
 */
package com.android.liveim.event;

public class EventCarInto {
    public EventMsgIntoRoom eventMsgIntoRoom;

    public EventCarInto(EventMsgIntoRoom eventMsgIntoRoom) {
        this.eventMsgIntoRoom = eventMsgIntoRoom;
    }
}
