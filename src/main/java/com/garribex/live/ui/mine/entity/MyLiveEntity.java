/*
 * Holds a month label, a monthly and a total anchor time, and a list of MyLiveDetailEntity
 * entries.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class MyLiveEntity {

    private String month;
    /**
     * Both times are strings, stored as given; nothing here sums the detail list into
     * month_anchor_time or total_anchor_time.
     */
    private String month_anchor_time;
    private String total_anchor_time;

    /**
     * Null until setAnchor_time runs.
     */
    private List<MyLiveDetailEntity> anchor_time;

    public List<MyLiveDetailEntity> getAnchor_time() {
        return anchor_time;
    }

    public String getMonth() {
        return month;
    }

    public String getMonth_anchor_time() {
        return month_anchor_time;
    }

    public String getTotal_anchor_time() {
        return total_anchor_time;
    }

    public void setAnchor_time(List<MyLiveDetailEntity> anchor_time) {
        this.anchor_time = anchor_time;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonth_anchor_time(String month_anchor_time) {
        this.month_anchor_time = month_anchor_time;
    }

    public void setTotal_anchor_time(String total_anchor_time) {
        this.total_anchor_time = total_anchor_time;
    }

}
