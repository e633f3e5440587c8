/*
 * Has no fields, so the event's arrival is the whole signal, and the constructor does nothing.
 */
package com.android.liveim.event;

public class EventMsgCloseRoom {

    public EventMsgCloseRoom() {
    }

}
