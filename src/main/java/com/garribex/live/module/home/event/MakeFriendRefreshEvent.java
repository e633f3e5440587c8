package com.garribex.live.module.home.event;

/** Asks the make-friends lists to load again. */
public class MakeFriendRefreshEvent {
}
