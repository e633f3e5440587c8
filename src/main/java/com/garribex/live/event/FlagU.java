/*
 * Holds one boolean set by its constructor, with no getter, so only same-package code can read it.
 */
package com.garribex.live.event;

public class FlagU {
    boolean enabled = false;
    public FlagU(boolean b){
        enabled = b;
    }
}
