/*
 * Wraps one states string in a public field assigned by the constructor.
 */
package com.android.liveim.event;

public class EventHuangGuan {
    public String states;

    public EventHuangGuan(String states) {
        this.states = states;
    }
}
