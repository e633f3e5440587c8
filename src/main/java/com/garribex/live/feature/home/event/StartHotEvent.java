package com.garribex.live.feature.home.event;

/** Asks the plaza to show its first (hot) channel. */
public class StartHotEvent {
}
