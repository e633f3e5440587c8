/*
 * Pairs an enabled flag with text; the boolean-only constructor leaves text as the empty string,
 * and the two-argument constructor sets both.
 */
package com.garribex.live.event;

public class ToggleText {
    boolean enabled = false;
    String text = "";

    public ToggleText(boolean b){
        enabled = b;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ToggleText(String t, boolean b){
        enabled = b;
        text = t;
    }
}
