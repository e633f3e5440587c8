/*
 * Pairs a name with a checked flag, both set by the constructor and exposed through getName and
 * isChecked.
 */
package com.garribex.live.event;

public class NamedFlag {
    String name;
    boolean checked;

    public NamedFlag(String n, boolean c) {
        name = n;
        checked = c;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
