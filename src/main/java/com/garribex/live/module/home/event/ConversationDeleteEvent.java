package com.garribex.live.module.home.event;

/** Asks the conversation list to drop the conversation picked last. */
public class ConversationDeleteEvent {
}
