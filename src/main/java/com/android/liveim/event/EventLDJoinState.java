/*
 * Holds one int flag, issuccess, which stays 0 until a setter changes it.
 */
package com.android.liveim.event;

public class EventLDJoinState {
    int issuccess = 0;

    public int getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(int issuccess) {
        this.issuccess = issuccess;
    }
}
