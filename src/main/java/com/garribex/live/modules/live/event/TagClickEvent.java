package com.garribex.live.modules.live.event;

/** Carries the tag text of a clicked tag item. */
public class TagClickEvent {

    private final String tag;

    public TagClickEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
