/*
 * One red packet record with its time as a string and its diamond amount, used as the list items
 * of PrizeRecordEntity.
 */
package com.garribex.live.ui.live.redenvelope.entity;

import java.io.Serializable;

public class RedPacketEntity implements Serializable {
    private String dateTime;
    private int diamond;

    public String getDateTime() {
        return dateTime;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
