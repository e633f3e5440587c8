/*
 * Holds one boolean; the only constructor overwrites its false default.
 */
package com.garribex.live.event;

public class FlagHolder {
    boolean enabled = false;
    public FlagHolder(boolean b){
        enabled = b;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
