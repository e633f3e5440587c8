package com.android.liveim.event;

/**
 * 继续PK通知，sign "1" 表示继续
 */
public class EventPKContinue {
    private String sign;

    public EventPKContinue(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
