package com.garribex.live.modules.friend.event;

/** Asks the make-friend page to act on a code (5009 or 5010) from the task center. */
public class MakeFriendEvent {

    private final String code;

    public MakeFriendEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
