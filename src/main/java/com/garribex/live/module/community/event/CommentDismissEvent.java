package com.garribex.live.module.community.event;

/** Tells that the comment panel of a feed item was closed. */
public class CommentDismissEvent {
}
