/*
 * Holds one string set at construction and readable only through getText.
 */
package com.garribex.live.dicegame.event;

public class StringHolder {

    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
