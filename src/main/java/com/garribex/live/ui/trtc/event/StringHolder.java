/*
 * Stores one string in a package-visible field that has no getter.
 */
package com.garribex.live.ui.trtc.event;

public class StringHolder {
    String value = null;
    public StringHolder(String _value)  {
        value = _value;
    }
}
