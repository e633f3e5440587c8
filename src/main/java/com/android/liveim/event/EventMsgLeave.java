package com.android.liveim.event;

/**
 * 主播离开（直播结束）通知，也用于本端关闭直播间
 */
public class EventMsgLeave {
    /** 1 goes back without the end screen. */
    private int action;
    private String totalSize = "0";
    private String meicount = "0";
    private long duration;

    public EventMsgLeave() {
    }

    public EventMsgLeave(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getMeicount() {
        return meicount;
    }

    public void setMeicount(String meicount) {
        this.meicount = meicount;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
