package com.garribex.live.module.event.video;

/** Tells that a list's video player stopped or was reset. */
public class VideoStopEvent {
}
