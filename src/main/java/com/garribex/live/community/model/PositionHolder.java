/*
 * A mutable box for one int position, set by the constructor.
 */
package com.garribex.live.community.model;

public class PositionHolder {
    public int position = 0;

    public PositionHolder(int position) {
        this.position = position;
    }
}
