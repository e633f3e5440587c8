/*
 * Immutable pair of message counts: both fields are final and are fixed when the object is
 * constructed.
 */
package com.android.liveim.handler;

/**
 * 传输信息：已发送与已接收的消息数
 */
public class TransportInfo {
    public final int sent;
    public final int received;

    public TransportInfo(int sent, int received) {
        this.sent = sent;
        this.received = received;
    }
}
