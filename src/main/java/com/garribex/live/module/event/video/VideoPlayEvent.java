package com.garribex.live.module.event.video;

/** Tells that a list's video player started playing. */
public class VideoPlayEvent {
}
