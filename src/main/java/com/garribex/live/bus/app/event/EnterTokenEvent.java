package com.garribex.live.bus.app.event;

import com.garribex.live.dicegame.event.EmptyModelS;

/**
 * Posted by a web page that asks for the user's token; the web screens inject it.
 */
public class EnterTokenEvent extends EmptyModelS {
}
