/*
 * Mutable wrapper whose public int field any holder can change in place.
 */
package com.garribex.live.dicegame.event;

public class IntHolder {

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
