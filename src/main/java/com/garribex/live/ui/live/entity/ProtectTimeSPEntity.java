/*
 * Serializable pair of a host id and a long time value, defaulting to an empty string and zero.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class ProtectTimeSPEntity implements Serializable {

    String hostId = "";
    long time = 0;

    public String getHostId() {
        return hostId;
    }

    public long getTime() {
        return time;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
