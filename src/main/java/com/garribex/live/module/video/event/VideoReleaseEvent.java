package com.garribex.live.module.video.event;

/** Tells that a feed list released the video that was playing. */
public class VideoReleaseEvent {
}
