// Stand-in for FaceUnity's render engine light makeup model (shrunk name a_2): keeps its bundle and intensity.
package com.faceunity.core.model.f;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.BaseSingleModel;

import java.util.LinkedHashMap;

public class a_2 extends BaseSingleModel {
    private double makeupIntensity = 1.0;

    public a_2(FUBundleData controlBundle) {
        super(controlBundle);
    }

    @Override
    protected BaseSingleController getModelController() {
        return null;
    }

    @Override
    protected LinkedHashMap buildParams() {
        return new LinkedHashMap();
    }

    public void s(double makeupIntensity) {
        this.makeupIntensity = makeupIntensity;
    }

    public double getMakeupIntensity() {
        return makeupIntensity;
    }
}
