package com.garribex.live.ui.live.entity;

/**
 * A beauty filter of the host's filter list: its name and its icon.
 */
public class BeautyFilter {
    private final String name;
    private final int resImg;

    public BeautyFilter(String name, int resImg) {
        this.name = name;
        this.resImg = resImg;
    }

    public String getName() {
        return name;
    }

    public int getResImg() {
        return resImg;
    }
}
