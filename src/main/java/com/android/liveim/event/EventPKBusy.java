package com.android.liveim.event;

/**
 * 对方主播忙碌状态，states 1 表示忙
 */
public class EventPKBusy {
    private int states;

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
