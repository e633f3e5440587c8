/*
 * Holds one private text string, set at construction and readable only through getText.
 */
package com.garribex.live.event;

public class PrivateText {
    private String text;

    public PrivateText(String t){
        text = t;
    }

    public String getText() {
        return text;
    }
}
