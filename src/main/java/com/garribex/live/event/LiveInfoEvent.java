/*
 * Holds the room number, nickname, notice, cover, push URL and user id as final strings that
 * subscribers read directly.
 */
package com.garribex.live.event;

/**
 * The room's info, posted when its settings are done.
 */
public class LiveInfoEvent {
    public final String roomNo;
    public final String nickname;
    public final String notice;
    public final String cover;
    public final String pushUrl;
    public final String userId;

    /**
     * Stores each argument as given, with no null checks.
     */
    public LiveInfoEvent(String roomNo, String nickname, String notice, String cover, String pushUrl, String userId) {
        this.roomNo = roomNo;
        this.nickname = nickname;
        this.notice = notice;
        this.cover = cover;
        this.pushUrl = pushUrl;
        this.userId = userId;
    }
}
