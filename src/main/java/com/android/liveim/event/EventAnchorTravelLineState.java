/*
 * Pairs an f_uuid string with an int state, and the two constants name state 0 as off-sale and 1
 * as on-sale.
 */
package com.android.liveim.event;

/**
 * 动态实体，用来处理关于动态通知上下架
 */
public class EventAnchorTravelLineState {
    public static final int STATE_TRAVEL_LINE_OFF = 0;      // 下架
    public static final int STATE_TRAVEL_LINE_ON_SALE = 1;  // 上架
    private String f_uuid;
    /**
     * Expected to hold one of the constants above; with no initializer it reads 0, which equals
     * STATE_TRAVEL_LINE_OFF, until set.
     */
    private int state;

    public String getF_uuid() {
        return f_uuid;
    }

    public int getState() {
        return state;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setState(int state) {
        this.state = state;
    }

}
