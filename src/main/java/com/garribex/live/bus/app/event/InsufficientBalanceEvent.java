package com.garribex.live.bus.app.event;

/**
 * Posted when the backend refuses a request because the user's balance is too low.
 */
public class InsufficientBalanceEvent {
}
