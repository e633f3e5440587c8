/*
 * Carries one boolean passed at construction, with the accessor pair named isChangeChat and
 * setChangeChat.
 */
package com.android.liveim.event;

public class EventGreetChanged {
    private boolean isChangeChat; // 是否改变聊天问候语

    public EventGreetChanged(boolean isChangeChat) {
        this.isChangeChat = isChangeChat;
    }

    public boolean isChangeChat() {
        return isChangeChat;
    }

    public void setChangeChat(boolean changeChat) {
        isChangeChat = changeChat;
    }
}
