// Stand-in for FaceUnity's render engine beauty model (FaceBeauty): keeps the levels and the filter set on it.
package com.faceunity.core.model.facebeauty;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.BaseSingleModel;

import java.util.LinkedHashMap;

/**
 * Each setter in this stub only stores its value and nothing reaches a renderer, whereas the real
 * model passes each change on to be applied to the camera frames.
 */
public class FaceBeauty extends BaseSingleModel {
    private String filterName = "origin";
    private double filterIntensity;
    private double colorIntensity;
    private double blurIntensity;
    private double redIntensity;
    private double sharpenIntensity;
    private double faceShapeIntensity;
    private double eyeBrightIntensity;
    private double toothIntensity;
    private double removePouchIntensity;
    private double removeLawPatternIntensity;
    private double cheekThinningIntensity;
    private double cheekVIntensity;
    private double cheekLongIntensity;
    private double cheekCircleIntensity;
    private double cheekNarrowIntensityV2;
    private double cheekShortIntensity;
    private double cheekSmallIntensityV2;
    private double cheekBonesIntensity;
    private double lowerJawIntensity;
    private double eyeEnlargingIntensityV2;
    private double eyeCircleIntensity;
    private double chinIntensity;
    private double forHeadIntensityV2;
    private double noseIntensityV2;
    private double mouthIntensityV2;
    private double canthusIntensity;
    private double eyeSpaceIntensity;
    private double eyeRotateIntensity;
    private double longNoseIntensity;
    private double philtrumIntensity;
    private double smileIntensity;

    public FaceBeauty(FUBundleData controlBundle) {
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

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public double getFilterIntensity() {
        return filterIntensity;
    }

    public void setFilterIntensity(double filterIntensity) {
        this.filterIntensity = filterIntensity;
    }

    public double getColorIntensity() {
        return colorIntensity;
    }

    public void setColorIntensity(double value) {
        colorIntensity = value;
    }

    public double getBlurIntensity() {
        return blurIntensity;
    }

    public void setBlurIntensity(double value) {
        blurIntensity = value;
    }

    public double getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(double value) {
        redIntensity = value;
    }

    public double getSharpenIntensity() {
        return sharpenIntensity;
    }

    public void setSharpenIntensity(double value) {
        sharpenIntensity = value;
    }

    public double getFaceShapeIntensity() {
        return faceShapeIntensity;
    }

    public void setFaceShapeIntensity(double value) {
        faceShapeIntensity = value;
    }

    public double getEyeBrightIntensity() {
        return eyeBrightIntensity;
    }

    public void setEyeBrightIntensity(double value) {
        eyeBrightIntensity = value;
    }

    public double getToothIntensity() {
        return toothIntensity;
    }

    public void setToothIntensity(double value) {
        toothIntensity = value;
    }

    public double getRemovePouchIntensity() {
        return removePouchIntensity;
    }

    public void setRemovePouchIntensity(double value) {
        removePouchIntensity = value;
    }

    public double getRemoveLawPatternIntensity() {
        return removeLawPatternIntensity;
    }

    public void setRemoveLawPatternIntensity(double value) {
        removeLawPatternIntensity = value;
    }

    public double getCheekThinningIntensity() {
        return cheekThinningIntensity;
    }

    public void setCheekThinningIntensity(double value) {
        cheekThinningIntensity = value;
    }

    public double getCheekVIntensity() {
        return cheekVIntensity;
    }

    public void setCheekVIntensity(double value) {
        cheekVIntensity = value;
    }

    public double getCheekLongIntensity() {
        return cheekLongIntensity;
    }

    public void setCheekLongIntensity(double value) {
        cheekLongIntensity = value;
    }

    public double getCheekCircleIntensity() {
        return cheekCircleIntensity;
    }

    public void setCheekCircleIntensity(double value) {
        cheekCircleIntensity = value;
    }

    public double getCheekNarrowIntensityV2() {
        return cheekNarrowIntensityV2;
    }

    public void setCheekNarrowIntensityV2(double value) {
        cheekNarrowIntensityV2 = value;
    }

    public double getCheekShortIntensity() {
        return cheekShortIntensity;
    }

    public void setCheekShortIntensity(double value) {
        cheekShortIntensity = value;
    }

    public double getCheekSmallIntensityV2() {
        return cheekSmallIntensityV2;
    }

    public void setCheekSmallIntensityV2(double value) {
        cheekSmallIntensityV2 = value;
    }

    public double getCheekBonesIntensity() {
        return cheekBonesIntensity;
    }

    public void setCheekBonesIntensity(double value) {
        cheekBonesIntensity = value;
    }

    public double getLowerJawIntensity() {
        return lowerJawIntensity;
    }

    public void setLowerJawIntensity(double value) {
        lowerJawIntensity = value;
    }

    public double getEyeEnlargingIntensityV2() {
        return eyeEnlargingIntensityV2;
    }

    public void setEyeEnlargingIntensityV2(double value) {
        eyeEnlargingIntensityV2 = value;
    }

    public double getEyeCircleIntensity() {
        return eyeCircleIntensity;
    }

    public void setEyeCircleIntensity(double value) {
        eyeCircleIntensity = value;
    }

    public double getChinIntensity() {
        return chinIntensity;
    }

    public void setChinIntensity(double value) {
        chinIntensity = value;
    }

    public double getForHeadIntensityV2() {
        return forHeadIntensityV2;
    }

    public void setForHeadIntensityV2(double value) {
        forHeadIntensityV2 = value;
    }

    public double getNoseIntensityV2() {
        return noseIntensityV2;
    }

    public void setNoseIntensityV2(double value) {
        noseIntensityV2 = value;
    }

    public double getMouthIntensityV2() {
        return mouthIntensityV2;
    }

    public void setMouthIntensityV2(double value) {
        mouthIntensityV2 = value;
    }

    public double getCanthusIntensity() {
        return canthusIntensity;
    }

    public void setCanthusIntensity(double value) {
        canthusIntensity = value;
    }

    public double getEyeSpaceIntensity() {
        return eyeSpaceIntensity;
    }

    public void setEyeSpaceIntensity(double value) {
        eyeSpaceIntensity = value;
    }

    public double getEyeRotateIntensity() {
        return eyeRotateIntensity;
    }

    public void setEyeRotateIntensity(double value) {
        eyeRotateIntensity = value;
    }

    public double getLongNoseIntensity() {
        return longNoseIntensity;
    }

    public void setLongNoseIntensity(double value) {
        longNoseIntensity = value;
    }

    public double getPhiltrumIntensity() {
        return philtrumIntensity;
    }

    public void setPhiltrumIntensity(double value) {
        philtrumIntensity = value;
    }

    public double getSmileIntensity() {
        return smileIntensity;
    }

    public void setSmileIntensity(double value) {
        smileIntensity = value;
    }
}
