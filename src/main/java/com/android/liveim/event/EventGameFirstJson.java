/*
 * Holds a JSON string, a game id, a list of DouNiuFirstState cards and an int time. The game id
 * has two getter and setter pairs, getGameId/setGameId and getGameid/setGameid, which all read and
 * write the same gameid field.
 */
package com.android.liveim.event;

import com.android.liveim.entity.DouNiuFirstState;

import java.util.List;

/**
 * 游戏首次下注Json
 */

public class EventGameFirstJson {
    String json = "";
    long gameid = 0;
    List<DouNiuFirstState> cards;
    private int time;

    public List<DouNiuFirstState> getCards() {
        return cards;
    }

    /**
     * Returns the same field as getGameid, so after setGameId(5) or setGameid(5) both getters
     * return 5.
     */
    public long getGameId() {
        return gameid;
    }

    public long getGameid() {
        return gameid;
    }

    public String getJson() {
        return json;
    }

    public int getTime() {
        return time;
    }

    public void setCards(List<DouNiuFirstState> cards) {
        this.cards = cards;
    }

    public void setGameId(long gameid) {
        this.gameid = gameid;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
