// Stand-in for FaceUnity's render engine model base (BaseSingleModel): keeps its bundle and its switch.
package com.faceunity.core.model;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.entity.FUBundleData;

import java.util.LinkedHashMap;

public abstract class BaseSingleModel {
    private final FUBundleData controlBundle;
    private boolean enable = true;

    public BaseSingleModel(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    protected abstract BaseSingleController getModelController();

    protected abstract LinkedHashMap buildParams();

    public FUBundleData getControlBundle() {
        return controlBundle;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Only flips the flag here, while the real model also passes it on for rendering.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
