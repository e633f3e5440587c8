/*
 * Wraps one public text field, which callers can read or reassign directly.
 */
package com.garribex.live.event;

public class PublicText {
    public String text;

    public PublicText(String t) {
        text = t;
    }
}
