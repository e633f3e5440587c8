package com.garribex.live.event;

/**
 * A gift to send from the room: its id and the panel it came from (-1 the package, -2 a red
 * envelope's gift, 0 and up the gift tabs).
 */
public class GiftSendEvent {
    private final String giftId;
    private final int type;

    public GiftSendEvent(String giftId, int type) {
        this.giftId = giftId;
        this.type = type;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getType() {
        return type;
    }
}
