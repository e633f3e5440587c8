/*
 * Pairs a user id with an endtime stored as an unparsed string. Both are empty until set.
 */
package com.android.liveim.event;

public class EventMsgHostPauseLeave {
    String f_uuid = "";
    String endtime = "";

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
