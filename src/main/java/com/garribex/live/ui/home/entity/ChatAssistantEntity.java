/*
 * Holds one content String; null until setContent is called.
 */
package com.garribex.live.ui.home.entity;

public class ChatAssistantEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
