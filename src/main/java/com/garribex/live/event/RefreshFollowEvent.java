/*
 * An empty marker event; it carries no data, only its type.
 */
package com.garribex.live.event;

public class RefreshFollowEvent {
}
