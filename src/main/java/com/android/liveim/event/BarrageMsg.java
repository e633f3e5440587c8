/*
 * Holds one chat text string behind a getter and setter; it is null until set.
 */
package com.android.liveim.event;

public class BarrageMsg {
    String chat;

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }
}
