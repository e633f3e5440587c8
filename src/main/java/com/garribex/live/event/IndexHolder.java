/*
 * Wraps one int index, set by the constructor and read through getIndex.
 */
package com.garribex.live.event;

public class IndexHolder {
    int index;
    public IndexHolder(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }
}
