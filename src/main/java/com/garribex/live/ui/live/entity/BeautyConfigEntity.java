/*
 * Holds beauty-filter settings: a filter name, its strength as an int, two float intensities and
 * two more tuning values. Every field has a default, so a new instance is usable before any setter
 * runs, and the getters and setters only read and write the fields.
 */
package com.garribex.live.ui.live.entity;

public class BeautyConfigEntity {
    /**
     * Default filter name used until setFilterType replaces it.
     */
    String filterType = "Skinfresh";//滤镜类型
    /**
     * Int on a 0-100 scale, unlike redded and White which are floats defaulting to 0.5.
     */
    int filterNum = 100;//滤镜强度0-100
    float redded = 0.5f;//红润强度
    float White = 0.5f;//美白强度
    float fenren = 0.5f;
    /**
     * Int default of 50, unlike fenren, which is a float defaulting to 0.5.
     */
    int mopi = 50;

    public float getFenren() {
        return fenren;
    }

    public int getFilterNum() {
        return filterNum;
    }

    public String getFilterType() {
        return filterType;
    }

    public int getMopi() {
        return mopi;
    }

    public float getRedded() {
        return redded;
    }

    public float getWhite() {
        return White;
    }

    public void setFenren(float fenren) {
        this.fenren = fenren;
    }

    public void setFilterNum(int filterNum) {
        this.filterNum = filterNum;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setMopi(int mopi) {
        this.mopi = mopi;
    }

    public void setRedded(float redded) {
        this.redded = redded;
    }

    /**
     * Writes the capitalised field White; the parameter is lower case, so no this. prefix is
     * needed.
     */
    public void setWhite(float white) {
        White = white;
    }
}
