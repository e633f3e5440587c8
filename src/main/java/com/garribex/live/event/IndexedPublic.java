/*
 * Public name and index fields; the constructor sets only index and leaves name null.
 */
package com.garribex.live.event;

public class IndexedPublic {
    public String name;
    public int index;

    public IndexedPublic(int x) {
        index = x;
    }
}
