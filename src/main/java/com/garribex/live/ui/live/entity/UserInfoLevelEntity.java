/*
 * Plain serializable bean holding two parallel sets of level values, one for charm and one for
 * wealth, plus a face URL. Each set has a current level, a next level, a level name and several
 * experience numbers. Nothing here computes or checks one value from another, so the fields only
 * hold what a caller or parser sets.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class UserInfoLevelEntity implements Serializable{

    /**
     * Charm values: the int fields read 0 and charmLevelName reads null until set. No setter
     * checks that nextCharmLevel exceeds charmLevel or that nowCharmExp stays below nextCharmExp.
     */
    private int charmLevelExp;
    private String charmLevelName;
    private int charmLevel;
    private int nextCharmLevel;
    private int nowCharmExp;
    private int nextCharmExp;
    /**
     * Not tied to either level group; null until set.
     */
    private String faceUrl;
    /**
     * Wealth values mirror the charm ones but are declared in a different order, so keep the two
     * groups matched by name, not by position.
     */
    private int wealthLevel;
    private int nextWealthExp;
    private String wealthLevelName;
    private int wealthLevelExp;
    private int nowWealthExp;
    private int nextWealthLevel;

    public int getCharmLevelExp() {
        return charmLevelExp;
    }

    public void setCharmLevelExp(int charmLevelExp) {
        this.charmLevelExp = charmLevelExp;
    }

    public String getCharmLevelName() {
        return charmLevelName;
    }

    public void setCharmLevelName(String charmLevelName) {
        this.charmLevelName = charmLevelName;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getNextCharmLevel() {
        return nextCharmLevel;
    }

    public void setNextCharmLevel(int nextCharmLevel) {
        this.nextCharmLevel = nextCharmLevel;
    }

    public int getNowCharmExp() {
        return nowCharmExp;
    }

    public void setNowCharmExp(int nowCharmExp) {
        this.nowCharmExp = nowCharmExp;
    }

    public int getNextCharmExp() {
        return nextCharmExp;
    }

    public void setNextCharmExp(int nextCharmExp) {
        this.nextCharmExp = nextCharmExp;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getNextWealthExp() {
        return nextWealthExp;
    }

    public void setNextWealthExp(int nextWealthExp) {
        this.nextWealthExp = nextWealthExp;
    }

    public String getWealthLevelName() {
        return wealthLevelName;
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    public int getWealthLevelExp() {
        return wealthLevelExp;
    }

    public void setWealthLevelExp(int wealthLevelExp) {
        this.wealthLevelExp = wealthLevelExp;
    }

    public int getNowWealthExp() {
        return nowWealthExp;
    }

    public void setNowWealthExp(int nowWealthExp) {
        this.nowWealthExp = nowWealthExp;
    }

    public int getNextWealthLevel() {
        return nextWealthLevel;
    }

    public void setNextWealthLevel(int nextWealthLevel) {
        this.nextWealthLevel = nextWealthLevel;
    }
}
