/*
 * Pairs a raw JSON string with a numeric game id; the string starts empty and the id at 0.
 */
package com.android.liveim.event;

/**
 * 游戏结束Json Bean
 */

public class EventGameEndJson {
    String json = "";
    long gameId = 0;

    public long getGameId() {
        return gameId;
    }

    public String getJson() {
        return json;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
