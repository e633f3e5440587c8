/*
 * Holds one int count, set by its only constructor and read through getCount.
 */
package com.garribex.live.event;

public class IntHolder {
    int count = 0;

    public IntHolder(int i){
        count = i;
    }

    public int getCount() {
        return count;
    }
}
