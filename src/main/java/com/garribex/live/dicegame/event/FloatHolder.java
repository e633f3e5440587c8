/*
 * Mutable wrapper whose public float field any holder can change in place.
 */
package com.garribex.live.dicegame.event;

public class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
