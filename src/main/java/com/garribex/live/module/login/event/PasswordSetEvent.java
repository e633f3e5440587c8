package com.garribex.live.module.login.event;

/** Tells that the user has set a password. */
public class PasswordSetEvent {
}
