/*
 * Holds one string; the constructor always replaces the empty initializer, even with null.
 */
package com.garribex.live.dicegame.event;

public class TextWrapper {
    String text = "";

    public TextWrapper(String text) {
        this.text = text;
    }
}
