/*
 * Wraps one text string, set by its constructor and returned by getText.
 */
package com.garribex.live.event;

public class TextHolderT {
    String text;
    public TextHolderT(String s){
        text = s;
    }

    public String getText() {
        return text;
    }
}
