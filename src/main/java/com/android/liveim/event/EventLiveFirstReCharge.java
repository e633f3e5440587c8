package com.android.liveim.event;

/**
 * 首充成功通知，data 为首充奖励的 JSON
 */
public class EventLiveFirstReCharge {
    private String data;

    public EventLiveFirstReCharge(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
