/*
 * Wraps one text string; its empty default is replaced by the constructor argument, even when that
 * argument is null.
 */
package com.garribex.live.event;

public class TextValue {
    String text = "";
    public TextValue(String t){
        text = t;
    }

    public String getText() {
        return text;
    }
}
