/*
 * Adds gamestate, killdate, crossingTime and a propfuuid string, empty by default, to the anchor
 * pair. It also adds checks on each anchor's int prop, where any non-zero value counts as set.
 */
package com.android.liveim.event;

public class EventLDState extends EventLDProcess {

    private int gamestate = 0;
    private int killdate = 0;
    private long crossingTime = 0;
    private String propfuuid = "";


    public boolean isHadGrab() {
        return anchorone.getProp() != 0 || anchortwo.getProp() != 0;
    }

    /**
     * Compares uuid with each anchor's F_uuid, checking anchorone first. A uuid that matches
     * neither gives false. Both anchors and their F_uuid values must be non-null.
     */
    public boolean isGrabSuccess(String uuid) {
        if (anchorone.getF_uuid().equals(uuid)) {
            return anchorone.getProp() != 0;
        }
        if (anchortwo.getF_uuid().equals(uuid)) {
            return anchortwo.getProp() != 0;
        }
        return false;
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

    public String getPropfuuid() {
        return propfuuid;
    }

    public void setPropfuuid(String propfuuid) {
        this.propfuuid = propfuuid;
    }
}
