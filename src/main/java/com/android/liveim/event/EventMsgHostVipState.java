/*
 * Carries a user id and a message string, both empty until set.
 */
package com.android.liveim.event;

public class EventMsgHostVipState {
    String f_uuid = "";
    String msg = "";

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
