package com.garribex.live.module.common.event;

/** Tells that the user starts a live session from the release dialog. */
public class StartLiveEvent {
}
