/*
 * Holds one page of prize records as a serializable payload: a message, two counters and the list
 * of individual red packets.
 */
package com.garribex.live.ui.live.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

public class PrizeRecordEntity implements Serializable {
    private String msg;
    private int redPacketCount;
    private int redPacketDiamondCount;
    /**
     * Items of the page; PrizeRecordModel's map returns this list as the page data.
     */
    private List<RedPacketEntity> redPacketList;

    public String getMsg() {
        return msg;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    public int getRedPacketDiamondCount() {
        return redPacketDiamondCount;
    }

    public List<RedPacketEntity> getRedPacketList() {
        return redPacketList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public void setRedPacketDiamondCount(int redPacketDiamondCount) {
        this.redPacketDiamondCount = redPacketDiamondCount;
    }

    public void setRedPacketList(List<RedPacketEntity> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
