/*
 * Holds one int issuccess status code, which starts at 0 until set.
 */
package com.android.liveim.event;

/**
 * 关于取消道具使用
 */
public class EventLDCancelState {
    int issuccess = 0;

    public int getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(int issuccess) {
        this.issuccess = issuccess;
    }
}
