/*
 * Holds three int values, isget, kai and prop, each starting at 0 and each with its own getter and
 * setter, with no logic between them.
 */
package com.android.liveim.event;

public class EventLDGrabDaoJu {
    private int isget = 0;

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }

    private int kai = 0;  // 次数
    private int prop = 0; // 赠送道具

    public int getKai() {
        return kai;
    }

    public int getProp() {
        return prop;
    }

    public void setKai(int kai) {
        this.kai = kai;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }
}
