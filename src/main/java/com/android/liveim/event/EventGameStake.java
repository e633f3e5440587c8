/*
 * Holds a game id, an int iswho and a long staketotal, all starting at 0; staketotal is a long, so
 * totals beyond the int range still fit.
 */
package com.android.liveim.event;

/**
 * 游戏下注返回信息
 */

public class EventGameStake {
    long gameid = 0;
    int iswho = 0;
    long staketotal = 0;

    public long getGameid() {
        return gameid;
    }

    public int getIswho() {
        return iswho;
    }

    public long getStaketotal() {
        return staketotal;
    }

    public void setGameid(long gameid) {
        this.gameid = gameid;
    }

    public void setIswho(int iswho) {
        this.iswho = iswho;
    }

    public void setStaketotal(long staketotal) {
        this.staketotal = staketotal;
    }
}
