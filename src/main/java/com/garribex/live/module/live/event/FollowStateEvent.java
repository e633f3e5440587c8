package com.garribex.live.module.live.event;

public class FollowStateEvent {
    private final String userId;
    private final boolean followed;

    public FollowStateEvent(String userId, boolean followed) {
        this.userId = userId;
        this.followed = followed;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        return followed;
    }
}
