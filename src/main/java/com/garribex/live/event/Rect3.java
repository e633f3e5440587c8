/*
 * Holds left, top and right ints, all assigned by the single constructor, with no getters.
 */
package com.garribex.live.event;

public class Rect3 {
    int left = 0;
    int top = 0;
    int right = 0;

    public Rect3(int l, int t, int r){
        left = l;
        top = t;
        right = r;
    }
}
