package com.garribex.live.module.common.event;

/** Tells that an intimacy reward was received. */
public class RewardReceivedEvent {
}
