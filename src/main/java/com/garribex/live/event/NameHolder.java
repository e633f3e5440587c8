/*
 * Wraps one name string, set by its constructor and returned by getName.
 */
package com.garribex.live.event;

public class NameHolder {
    String name;
    public NameHolder(String n){
        name = n;
    }

    public String getName() {
        return name;
    }
}
