/*
 * Holds a text and a boolean flag, and the constructor's selected argument becomes the flag.
 */
package com.garribex.live.community.model;

public class TextFlag {
    boolean flagged = false;
    String text = "";

    public TextFlag(String text, boolean selected) {
        this.flagged = selected;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
