/*
 * Wraps one public int index, which callers may also change after construction.
 */
package com.garribex.live.event;

public class IndexPublic {
    public int index;

    public IndexPublic(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }
}
