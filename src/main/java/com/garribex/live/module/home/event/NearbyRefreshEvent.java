package com.garribex.live.module.home.event;

/** Asks the nearby list to load again. */
public class NearbyRefreshEvent {
}
