/*
 * Holds one int; the only constructor overwrites the default of 2, so that default is never seen.
 */
package com.garribex.live.event;

public class CountHolder {
    int count = 2;

    public CountHolder(int i){
        count = i;
    }

    public int getCount() {
        return count;
    }
}
