package com.android.liveim.event;

/**
 * 主播暂离通知，state 0 暂离，其它为回来
 */
public class EventMsgPause {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
