package com.garribex.live.module.home.event;

/** Tells that the signed-in account changed. */
public class AccountChangeEvent {
}
