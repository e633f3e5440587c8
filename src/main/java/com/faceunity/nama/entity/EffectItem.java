package com.faceunity.nama.entity;

/**
 * One face effect: its bundle name, icon, bundle path, most faces, type, description and rotation.
 */
public class EffectItem {
    private final String bundleName;
    private final int resId;
    private final String path;
    private final int maxFace;
    private final int effectType;
    private final String description;
    private final int rotationAngle;

    public EffectItem(String bundleName, int resId, String path, int maxFace, int effectType, String description, int rotationAngle) {
        this.bundleName = bundleName;
        this.resId = resId;
        this.path = path;
        this.maxFace = maxFace;
        this.effectType = effectType;
        this.description = description;
        this.rotationAngle = rotationAngle;
    }

    /**
     * The bundle path the render kit loads.
     */
    public String a() {
        return path;
    }
}
