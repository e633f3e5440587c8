package com.garribex.live.bus.chat.event;

/** Tells that the chat screen was closed. */
public class ChatClosedEvent {
}
