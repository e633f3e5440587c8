package com.garribex.live.bus.app.event;

import com.garribex.live.dicegame.event.EmptyModelQ;

/**
 * Posted by a web page's close call; the web dialog closes on it.
 */
public class CloseDialogEvent extends EmptyModelQ {
}
