/*
 * A mutable holder of a chosen makeup's key and intensity plus a filter name and strength, with
 * the default constructor and a getter and setter for each field.
 */
package com.faceunity.ui.entity;

/**
 * The light makeup kept between lives: its key, intensity and filter.
 */
public class MyLightMakeUpBean {
    /**
     * Fields never set keep Java's defaults, a null string and 0.0, so a holder that was never
     * filled reads as a null key at zero intensity.
     */
    private String key;
    private double makeupIntensity;
    private String filterName;
    private double filterFilterIntensityPlaceholder;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getMakeupIntensity() {
        return makeupIntensity;
    }

    public void setMakeupIntensity(double makeupIntensity) {
        this.makeupIntensity = makeupIntensity;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public double getFilterFilterIntensityPlaceholder() {
        return filterFilterIntensityPlaceholder;
    }

    public void setFilterFilterIntensityPlaceholder(double filterIntensity) {
        this.filterFilterIntensityPlaceholder = filterIntensity;
    }
}
