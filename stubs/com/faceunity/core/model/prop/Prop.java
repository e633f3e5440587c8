// Stand-in for FaceUnity's render engine prop (Prop): keeps its bundle.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUBundleData;

public abstract class Prop {
    private final FUBundleData controlBundle;

    public Prop(FUBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    public FUBundleData getControlBundle() {
        return controlBundle;
    }
}
