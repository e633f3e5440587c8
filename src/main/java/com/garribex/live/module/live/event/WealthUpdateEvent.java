package com.garribex.live.module.live.event;

public class WealthUpdateEvent {
    private final String wealth;

    public WealthUpdateEvent(String wealth) {
        this.wealth = wealth;
    }

    public String getWealth() {
        return wealth;
    }
}
