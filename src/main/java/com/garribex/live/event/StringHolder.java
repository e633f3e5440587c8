/*
 * Wraps one string value, set by the constructor and returned by getValue.
 */
package com.garribex.live.event;

public class StringHolder {
    String value = "";
    public StringHolder(String v){
        value = v;
    }

    public String getValue() {
        return value;
    }
}
