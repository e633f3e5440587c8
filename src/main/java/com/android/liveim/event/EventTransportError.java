package com.android.liveim.event;

/**
 * IM传输异常
 */
public class EventTransportError {
}
