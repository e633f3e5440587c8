/*
 * Carries two unread-message counters, count and oldCount, both 0 until set.
 */
package com.garribex.live.ui.msg.entity;

public class MsgUnReadCount {
    int count = 0;
    int oldCount = 0;

    public int getCount() {
        return count;
    }

    public int getOldCount() {
        return oldCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOldCount(int oldCount) {
        this.oldCount = oldCount;
    }
}
