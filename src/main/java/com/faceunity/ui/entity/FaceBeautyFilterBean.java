/*
 * Holds a filter's key, name resource and intensity; only the intensity can change after
 * construction, through setIntensity.
 */
package com.faceunity.ui.entity;

/**
 * One filter in the panel, with the intensity it is applied at.
 */
public class FaceBeautyFilterBean {
    private final String key;
    private final int desc;
    /**
     * The one mutable field, so a panel can change a filter's strength in place.
     */
    private double intensity;

    public FaceBeautyFilterBean(String key, int desc, double intensity) {
        this.key = key;
        this.desc = desc;
        this.intensity = intensity;
    }

    public String getKey() {
        return key;
    }

    public int getDesc() {
        return desc;
    }

    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }
}
