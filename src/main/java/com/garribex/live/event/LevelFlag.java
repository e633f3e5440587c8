/*
 * Pairs a level int with a visible flag, both private and fixed at construction, and read through
 * their getters.
 */
package com.garribex.live.event;

public class LevelFlag {
    private int level;
    private boolean visible;

    public LevelFlag(int l, boolean v){
        level = l;
        visible = v;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVisible() {
        return visible;
    }
}
