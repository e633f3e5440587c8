package com.garribex.live.bus.chat.event;

/** Tells that the chat's peer has cancelled the account. */
public class UserCancelledEvent {
}
