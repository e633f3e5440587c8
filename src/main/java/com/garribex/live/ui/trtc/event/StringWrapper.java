/*
 * Holds one string, set by the constructor and returned by getValue.
 */
package com.garribex.live.ui.trtc.event;

public class StringWrapper {
    String value = "";
    public StringWrapper(String _value)  {
        value = _value;
    }
    public String getValue()
    {
        return value;
    }
}
