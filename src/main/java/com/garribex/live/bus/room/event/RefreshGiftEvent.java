package com.garribex.live.bus.room.event;

/**
 * Posted by a web page that asks the app to reload its gifts.
 */
public class RefreshGiftEvent {
}
