/*
 * Adds no state of its own; each constructor passes its argument straight to EventSocket.
 */
package com.android.liveim.event;

/**
 * 主播聊天成功与否
 */

public class EventEChatSocketState extends EventSocket {
    public EventEChatSocketState(String tag) {
        super(tag);
    }

    public EventEChatSocketState(SocketState state) {
        super(state);
    }
}
