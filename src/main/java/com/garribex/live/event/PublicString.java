/*
 * Wraps one public text field, which callers can read or reassign directly.
 */
package com.garribex.live.event;

public class PublicString {
    public String text;

    public PublicString(String t) {
        text = t;
    }

}
