package com.android.liveim.event;

/**
 * 未读数归0
 */
public class EventMarkRead {
}
