/*
 * Holds a red packet result: a diamond amount, a prize flag stored as an int, and a count of
 * times.
 */
package com.garribex.live.ui.live.redenvelope.entity;

import java.io.Serializable;

public class RedPackageResultEntity implements Serializable {
    private int diamond;
    private int isPrize;
    private int times;

    public int getDiamond() {
        return diamond;
    }

    public int getIsPrize() {
        return isPrize;
    }

    public int getTimes() {
        return times;
    }

    /**
     * True only when isPrize equals 1; 0, 2 or any other value reads as no prize.
     */
    public boolean isPrize() {
        return isPrize == 1;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
