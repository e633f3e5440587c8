package com.garribex.live.bus.room.event;

/**
 * Posted by a web page that asks the app to update.
 */
public class UpdateEvent {
}
