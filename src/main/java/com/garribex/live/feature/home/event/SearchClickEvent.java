package com.garribex.live.feature.home.event;

/** Asks the plaza to open the search screen. */
public class SearchClickEvent {
}
