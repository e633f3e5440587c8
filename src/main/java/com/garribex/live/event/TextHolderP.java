/*
 * Wraps one text string, set by its constructor and returned by getText.
 */
package com.garribex.live.event;

public class TextHolderP {
    String text;
    public TextHolderP(String t){
        text = t;
    }

    public String getText() {
        return text;
    }
}
