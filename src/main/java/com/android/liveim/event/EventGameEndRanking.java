/*
 * Holds a game id and a list of GameEndRankingEntity values; the list is stored and returned as
 * the same reference, and stays null until setWinuser is called.
 */
package com.android.liveim.event;

import com.android.liveim.entity.GameEndRankingEntity;

import java.util.List;

/**
 * 游戏结束排行榜实体
 */

public class EventGameEndRanking {
    long gameid = 0;
    List<GameEndRankingEntity> winuser;

    public long getGameid() {
        return gameid;
    }

    public List<GameEndRankingEntity> getWinuser() {
        return winuser;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public void setWinuser(List<GameEndRankingEntity> winuser) {
        this.winuser = winuser;
    }
}
