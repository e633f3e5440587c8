/*
 * Declares only an empty constructor, so it carries no data beyond its type.
 */
package com.android.liveim.event;

/**
 * 直播相关接口调用失败，
 */

public class EventHostPushError {

    public EventHostPushError() {
    }

}
