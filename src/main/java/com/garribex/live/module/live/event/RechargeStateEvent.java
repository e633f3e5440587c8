/*
 * Wraps one int state, set once in the constructor, with no range check.
 */
package com.garribex.live.module.live.event;

public class RechargeStateEvent {
    private final int state;

    public RechargeStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
