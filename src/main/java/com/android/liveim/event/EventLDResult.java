/*
 * Holds two LDAnchor entries, an int time, gamestate and killdate, and a long crossingTime, with
 * all numbers starting at 0. It also works out which anchor is the caller's by uuid. The getters
 * that take a uuid resolve and store the pair on their first call, while the no-argument getters
 * only return what is stored.
 */
package com.android.liveim.event;

import com.android.liveim.entity.LDAnchor;

public class EventLDResult {
    LDAnchor anchorone;
    LDAnchor anchortwo;
    int time = 0;
    private int gamestate = 0;
    private int killdate = 0;
    private long crossingTime = 0;
    LDAnchor mySelfAnchor;
    LDAnchor otherAnchor;



    /**
     * With either anchor null, both sides become new empty LDAnchor objects. Otherwise
     * isMyself(uuid) on anchorone decides, and anchortwo is the caller's in every other case.
     */
    private void setMyselfOther(String uuid) {
        if (anchorone == null || anchortwo == null) {
            mySelfAnchor = new LDAnchor();
            otherAnchor = new LDAnchor();
            return;
        }
        if (getAnchorone().isMyself(uuid)) {
            mySelfAnchor = getAnchorone();
            otherAnchor = getAnchortwo();
        } else {
            mySelfAnchor = getAnchortwo();
            otherAnchor = getAnchorone();
        }
    }

    /**
     * Resolves only while mySelfAnchor is null. It fills otherAnchor at the same time, so a later
     * getOtherAnchor call reuses this result.
     */
    public LDAnchor getMySelfAnchor(String uuid) {
        if (mySelfAnchor != null)
            return mySelfAnchor;
        setMyselfOther(uuid);
        return mySelfAnchor;
    }

    public LDAnchor getOtherAnchor(String uuid) {
        if (otherAnchor != null)
            return otherAnchor;
        setMyselfOther(uuid);
        return otherAnchor;
    }
    public LDAnchor getAnchorone() {
        return anchorone;
    }

    public void setAnchorone(LDAnchor anchorone) {
        this.anchorone = anchorone;
    }

    public LDAnchor getAnchortwo() {
        return anchortwo;
    }

    public void setAnchortwo(LDAnchor anchortwo) {
        this.anchortwo = anchortwo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getGamestate() {
        return gamestate;
    }

    public void setGamestate(int gamestate) {
        this.gamestate = gamestate;
    }

    public int getKilldate() {
        return killdate;
    }

    public void setKilldate(int killdate) {
        this.killdate = killdate;
    }

    public long getCrossingTime() {
        return crossingTime;
    }

    public void setCrossingTime(long crossingTime) {
        this.crossingTime = crossingTime;
    }

    /**
     * Returns null until a uuid-taking getter or the setter has run.
     */
    public LDAnchor getMySelfAnchor() {
        return mySelfAnchor;
    }

    public void setMySelfAnchor(LDAnchor mySelfAnchor) {
        this.mySelfAnchor = mySelfAnchor;
    }

    public LDAnchor getOtherAnchor() {
        return otherAnchor;
    }

    public void setOtherAnchor(LDAnchor otherAnchor) {
        this.otherAnchor = otherAnchor;
    }
}
