/*
 * Adds three boolean state flags to BaseMessage and makes message identity depend on msgId only.
 * Two instances with the same msgId are equal and hash alike, so collections treat them as one
 * message whatever their content or flags.
 */
package com.android.liveim.bean;

import com.android.liveim.util.StringUtils;

/**
 * 带内容的消息
 */

public class ContentMessage extends BaseMessage {
    /**
     * All three start false and change only through their setters; none of them takes part in
     * equals or hashCode.
     */
    protected boolean isRead;
    protected boolean isLoading;
    protected boolean isPlaying;

    public ContentMessage() {
        super();
    }

    /**
     * Writes the inherited BaseMessage fields directly instead of calling a BaseMessage
     * constructor with them.
     */
    public ContentMessage(String msgId, String msgType, String msgContentType,
                          String fromId, String toId, long timestamp,
                          String statusReport, String extend, String content) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.msgContentType = msgContentType;
        this.fromId = fromId;
        this.toId = toId;
        this.timestamp = timestamp;
        this.statusReport = statusReport;
        this.extend = extend;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof ContentMessage) {
            // Any ContentMessage, including subclasses, matches when StringUtils.isEqual accepts
            // the two msgIds.
            return StringUtils.isEqual(this.msgId, ((ContentMessage) o).getMsgId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // When msgId is null the dereference throws, the trace is printed and 1 is returned, so
        // every message without an id lands in the same hash bucket.
        try {
            return this.msgId.hashCode();
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
