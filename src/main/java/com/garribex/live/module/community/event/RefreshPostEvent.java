package com.garribex.live.module.community.event;

/** Asks the homepage post list to load again. */
public class RefreshPostEvent {
}
