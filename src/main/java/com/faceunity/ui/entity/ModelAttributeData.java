package com.faceunity.ui.entity;

/**
 * The range of one beauty level: its default, its neutral value, and its least and greatest values.
 */
public class ModelAttributeData {
    private final double defaultV;
    private final double standV;
    private final double minRange;
    private final double maxRange;

    public ModelAttributeData(double defaultV, double standV, double minRange, double maxRange) {
        this.defaultV = defaultV;
        this.standV = standV;
        this.minRange = minRange;
        this.maxRange = maxRange;
    }

    public double getDefaultV() {
        return defaultV;
    }

    public double getStandV() {
        return standV;
    }

    public double getMinRange() {
        return minRange;
    }

    public double getMaxRange() {
        return maxRange;
    }
}
