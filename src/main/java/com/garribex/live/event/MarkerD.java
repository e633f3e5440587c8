/*
 * Has no data; PlayerController posts one on the default EventBus for live player events 2006 and
 * 3005.
 */
package com.garribex.live.event;

public class MarkerD {
}
