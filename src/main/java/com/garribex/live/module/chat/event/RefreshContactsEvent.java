package com.garribex.live.module.chat.event;

/** Asks the address book to load again. */
public class RefreshContactsEvent {
}
