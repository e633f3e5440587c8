/*
 * Holds a long time and a list of DouNiuFirstState cards; time starts at 0 and cards stays null
 * until setCards is called.
 */
package com.android.liveim.event;

import com.android.liveim.entity.DouNiuFirstState;

import java.util.List;

/**
 * 游戏初始状态
 */

public class EventGameFirstStates {
    long time = 0;

    List<DouNiuFirstState> cards;

    public List<DouNiuFirstState> getCards() {
        return cards;
    }

    public long getTime() {
        return time;
    }

    public void setCards(List<DouNiuFirstState> cards) {
        this.cards = cards;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
