/*
 * Has no fields; the no-argument constructor is its only member.
 */
package com.android.liveim.event;

/**
 * 开始直播
 */

public class EventHostPushStart {
    public EventHostPushStart() {
    }
}
