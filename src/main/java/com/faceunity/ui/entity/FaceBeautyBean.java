package com.faceunity.ui.entity;

/**
 * One beauty level in the panel: the key its value is kept under and the string resource of its name.
 */
public class FaceBeautyBean {
    private final String key;
    private final int desc;

    public FaceBeautyBean(String key, int desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public int getDesc() {
        return desc;
    }
}
