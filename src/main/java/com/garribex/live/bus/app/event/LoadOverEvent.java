package com.garribex.live.bus.app.event;

/**
 * Posted when a web page reports that it has loaded.
 */
public class LoadOverEvent {
}
