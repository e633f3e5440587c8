// Stand-in for FaceUnity's render engine bundle reference (FUBundleData): keeps the bundle path.
package com.faceunity.core.entity;

public class FUBundleData {
    private final String path;

    public FUBundleData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
