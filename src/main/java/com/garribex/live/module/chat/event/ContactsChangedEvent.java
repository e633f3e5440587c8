package com.garribex.live.module.chat.event;

/** Tells that the contacts changed, so the address book loads again. */
public class ContactsChangedEvent {
}
