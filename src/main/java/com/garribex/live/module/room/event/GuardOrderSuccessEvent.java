/*
 * Carries no data; only the class tells receivers what happened.
 */
package com.garribex.live.module.room.event;

public class GuardOrderSuccessEvent {
}
