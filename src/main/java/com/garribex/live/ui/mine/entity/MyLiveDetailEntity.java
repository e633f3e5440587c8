/*
 * Serializable bean of three Strings (date, time, totalTime) for one live session.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class MyLiveDetailEntity implements Serializable {
    private String date;
    private String time;
    /**
     * Stored as given; it is not computed from date or time here.
     */
    private String totalTime;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
