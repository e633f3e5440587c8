/*
 * Pairs an online-user count, kept as a string, with the list of those users as EventGiftRanking
 * entries; both are null until set.
 */
package com.android.liveim.entity;

import java.util.List;

public class EventOneLineUser {

    private String num;
    private List<EventGiftRanking> onlineUser;

    public String getNum() {
        return num;
    }

    public List<EventGiftRanking> getOnlineUser() {
        return onlineUser;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOnlineUser(List<EventGiftRanking> onlineUser) {
        this.onlineUser = onlineUser;
    }
}
