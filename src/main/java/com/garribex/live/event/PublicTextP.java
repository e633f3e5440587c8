/*
 * Wraps one public text field, which callers can read or reassign directly.
 */
package com.garribex.live.event;

public class PublicTextP {
    public String text;

    public PublicTextP(String t) {
        text = t;
    }
}
