package com.android.giftbuilder.entity;

/**
 * Posted by FaceGiftQueue when a face gift starts; an empty id means none is playing.
 */
public class EventFaceGift {
    private String id;

    public EventFaceGift(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
