/*
 * Serializable summary record holding two ints and three strings, with no logic. An unset int
 * reads 0 and an unset string reads null. No setter checks its value, so a negative noReadCount or
 * an unparsable lastTime is stored as given.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class PushMsgEntity implements Serializable {
    private int msgType;
    private String data;
    private String msgContent;
    private String lastTime;
    private int noReadCount;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }
}
