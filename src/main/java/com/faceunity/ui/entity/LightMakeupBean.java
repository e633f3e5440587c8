/*
 * Holds one makeup's key, name resource, the filter name and strength it brings, and its own
 * intensity; only the intensity is mutable.
 */
package com.faceunity.ui.entity;

/**
 * One light makeup in the panel; a null key means no makeup. Each brings its own filter.
 */
public class LightMakeupBean {
    private final String key;
    private final int desc;
    /**
     * The filter name and strength are fixed per makeup.
     */
    private final String filterName;
    private final double filterIntensity;
    /**
     * The light makeup panel sets this to its seek bar's progress over 100, so 40 becomes 0.4;
     * nothing here clamps the value.
     */
    private double intensity;

    public LightMakeupBean(String key, int desc, String filterName, double filterIntensity, double intensity) {
        this.key = key;
        this.desc = desc;
        this.filterName = filterName;
        this.filterIntensity = filterIntensity;
        this.intensity = intensity;
    }

    public String getKey() {
        return key;
    }

    public int getDesc() {
        return desc;
    }

    public String getFilterName() {
        return filterName;
    }

    public double getFilterIntensity() {
        return filterIntensity;
    }

    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }
}
