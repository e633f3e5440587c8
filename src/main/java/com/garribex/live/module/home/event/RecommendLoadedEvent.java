package com.garribex.live.module.home.event;

/** Tells that the recommended users list has loaded. */
public class RecommendLoadedEvent {
}
