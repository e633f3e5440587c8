/*
 * Each property is a plain field with a getter and a setter that stores the value as given, with
 * no clamping and no link between fields. Fields with an initializer set the starting levels; the
 * rest start at 0.0, the Java default for double. A fresh object's getters therefore return a mix:
 * getBlurIntensity() gives 4.2 and getSmileIntensity() gives 0.0. Copying these values into a
 * renderer happens outside this class.
 */
package com.garribex.live.ui.live.entity;

/**
 * The beauty levels and filter kept between lives. A new one holds the default levels.
 */
public class MyFaceBeauty {
    /**
     * Held as a plain String; setFilterName stores any value, null included, as is.
     */
    private String filterName = "ziran_2";
    /**
     * Set separately from filterName, so changing the filter keeps the old strength.
     */
    private double filterIntensity = 0.4;
    private double colorIntensity = 0.3;
    /**
     * At 4.2 it is several times larger than every other default here, which are at most 0.5. The
     * fields are therefore not all on one scale; check the consumer before sharing a range.
     */
    private double blurIntensity = 4.2;
    private double redIntensity = 0.3;
    private double sharpenIntensity = 0.2;
    /**
     * This field and the next three have no initializer, so a new object holds them at 0.0.
     */
    private double eyeBrightIntensity;
    private double toothIntensity;
    private double removePouchIntensity;
    private double removeLawPatternIntensity;
    /**
     * The thinning default is 0.0, while cheekVIntensity just below starts at 0.5.
     */
    private double cheekThinningIntensity;
    /**
     * The only cheek or jaw field with a nonzero default; the other cheek fields and
     * lowerJawIntensity start at 0.0.
     */
    private double cheekVIntensity = 0.5;
    private double cheekLongIntensity;
    private double cheekCircleIntensity;
    private double cheekNarrowIntensityV2;
    private double cheekShortIntensity;
    private double cheekSmallIntensityV2;
    private double cheekBonesIntensity;
    private double lowerJawIntensity;
    /**
     * Defaults to 0.4, while eyeCircleIntensity right after it starts at 0.0.
     */
    private double eyeEnlargingIntensityV2 = 0.4;
    private double eyeCircleIntensity;
    /**
     * Chin and forehead both start at 0.3, nose at 0.5 and mouth at 0.4.
     */
    private double chinIntensity = 0.3;
    private double forHeadIntensityV2 = 0.3;
    private double noseIntensityV2 = 0.5;
    private double mouthIntensityV2 = 0.4;
    /**
     * canthusIntensity starts at 0.0, unlike the four fields after it.
     */
    private double canthusIntensity;
    /**
     * eyeSpace, eyeRotate, longNose and philtrum all share a default of 0.5.
     */
    private double eyeSpaceIntensity = 0.5;
    private double eyeRotateIntensity = 0.5;
    private double longNoseIntensity = 0.5;
    private double philtrumIntensity = 0.5;
    /**
     * The last field, left at 0.0 on a new object.
     */
    private double smileIntensity;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public double getFilterIntensity() {
        return filterIntensity;
    }

    /**
     * Stored unchanged: a negative value or one above 1 is kept as is.
     */
    public void setFilterIntensity(double filterIntensity) {
        this.filterIntensity = filterIntensity;
    }

    public double getColorIntensity() {
        return colorIntensity;
    }

    public void setColorIntensity(double colorIntensity) {
        this.colorIntensity = colorIntensity;
    }

    public double getBlurIntensity() {
        return blurIntensity;
    }

    /**
     * Like every setter here, it keeps any double, including NaN.
     */
    public void setBlurIntensity(double blurIntensity) {
        this.blurIntensity = blurIntensity;
    }

    public double getRedIntensity() {
        return redIntensity;
    }

    public void setRedIntensity(double redIntensity) {
        this.redIntensity = redIntensity;
    }

    public double getSharpenIntensity() {
        return sharpenIntensity;
    }

    public void setSharpenIntensity(double sharpenIntensity) {
        this.sharpenIntensity = sharpenIntensity;
    }

    public double getEyeBrightIntensity() {
        return eyeBrightIntensity;
    }

    public void setEyeBrightIntensity(double eyeBrightIntensity) {
        this.eyeBrightIntensity = eyeBrightIntensity;
    }

    public double getToothIntensity() {
        return toothIntensity;
    }

    public void setToothIntensity(double toothIntensity) {
        this.toothIntensity = toothIntensity;
    }

    public double getRemovePouchIntensity() {
        return removePouchIntensity;
    }

    public void setRemovePouchIntensity(double removePouchIntensity) {
        this.removePouchIntensity = removePouchIntensity;
    }

    public double getRemoveLawPatternIntensity() {
        return removeLawPatternIntensity;
    }

    public void setRemoveLawPatternIntensity(double removeLawPatternIntensity) {
        this.removeLawPatternIntensity = removeLawPatternIntensity;
    }

    public double getCheekThinningIntensity() {
        return cheekThinningIntensity;
    }

    public void setCheekThinningIntensity(double cheekThinningIntensity) {
        this.cheekThinningIntensity = cheekThinningIntensity;
    }

    public double getCheekVIntensity() {
        return cheekVIntensity;
    }

    /**
     * Overwrites the 0.5 default; there is no way here to restore defaults except a new instance.
     */
    public void setCheekVIntensity(double cheekVIntensity) {
        this.cheekVIntensity = cheekVIntensity;
    }

    public double getCheekLongIntensity() {
        return cheekLongIntensity;
    }

    public void setCheekLongIntensity(double cheekLongIntensity) {
        this.cheekLongIntensity = cheekLongIntensity;
    }

    public double getCheekCircleIntensity() {
        return cheekCircleIntensity;
    }

    public void setCheekCircleIntensity(double cheekCircleIntensity) {
        this.cheekCircleIntensity = cheekCircleIntensity;
    }

    public double getCheekNarrowIntensityV2() {
        return cheekNarrowIntensityV2;
    }

    public void setCheekNarrowIntensityV2(double cheekNarrowIntensityV2) {
        this.cheekNarrowIntensityV2 = cheekNarrowIntensityV2;
    }

    public double getCheekShortIntensity() {
        return cheekShortIntensity;
    }

    public void setCheekShortIntensity(double cheekShortIntensity) {
        this.cheekShortIntensity = cheekShortIntensity;
    }

    public double getCheekSmallIntensityV2() {
        return cheekSmallIntensityV2;
    }

    public void setCheekSmallIntensityV2(double cheekSmallIntensityV2) {
        this.cheekSmallIntensityV2 = cheekSmallIntensityV2;
    }

    public double getCheekBonesIntensity() {
        return cheekBonesIntensity;
    }

    public void setCheekBonesIntensity(double cheekBonesIntensity) {
        this.cheekBonesIntensity = cheekBonesIntensity;
    }

    public double getLowerJawIntensity() {
        return lowerJawIntensity;
    }

    public void setLowerJawIntensity(double lowerJawIntensity) {
        this.lowerJawIntensity = lowerJawIntensity;
    }

    public double getEyeEnlargingIntensityV2() {
        return eyeEnlargingIntensityV2;
    }

    public void setEyeEnlargingIntensityV2(double eyeEnlargingIntensityV2) {
        this.eyeEnlargingIntensityV2 = eyeEnlargingIntensityV2;
    }

    public double getEyeCircleIntensity() {
        return eyeCircleIntensity;
    }

    public void setEyeCircleIntensity(double eyeCircleIntensity) {
        this.eyeCircleIntensity = eyeCircleIntensity;
    }

    public double getChinIntensity() {
        return chinIntensity;
    }

    public void setChinIntensity(double chinIntensity) {
        this.chinIntensity = chinIntensity;
    }

    public double getForHeadIntensityV2() {
        return forHeadIntensityV2;
    }

    public void setForHeadIntensityV2(double forHeadIntensityV2) {
        this.forHeadIntensityV2 = forHeadIntensityV2;
    }

    public double getNoseIntensityV2() {
        return noseIntensityV2;
    }

    public void setNoseIntensityV2(double noseIntensityV2) {
        this.noseIntensityV2 = noseIntensityV2;
    }

    public double getMouthIntensityV2() {
        return mouthIntensityV2;
    }

    public void setMouthIntensityV2(double mouthIntensityV2) {
        this.mouthIntensityV2 = mouthIntensityV2;
    }

    public double getCanthusIntensity() {
        return canthusIntensity;
    }

    public void setCanthusIntensity(double canthusIntensity) {
        this.canthusIntensity = canthusIntensity;
    }

    public double getEyeSpaceIntensity() {
        return eyeSpaceIntensity;
    }

    public void setEyeSpaceIntensity(double eyeSpaceIntensity) {
        this.eyeSpaceIntensity = eyeSpaceIntensity;
    }

    public double getEyeRotateIntensity() {
        return eyeRotateIntensity;
    }

    public void setEyeRotateIntensity(double eyeRotateIntensity) {
        this.eyeRotateIntensity = eyeRotateIntensity;
    }

    public double getLongNoseIntensity() {
        return longNoseIntensity;
    }

    public void setLongNoseIntensity(double longNoseIntensity) {
        this.longNoseIntensity = longNoseIntensity;
    }

    public double getPhiltrumIntensity() {
        return philtrumIntensity;
    }

    public void setPhiltrumIntensity(double philtrumIntensity) {
        this.philtrumIntensity = philtrumIntensity;
    }

    public double getSmileIntensity() {
        return smileIntensity;
    }

    public void setSmileIntensity(double smileIntensity) {
        this.smileIntensity = smileIntensity;
    }
}
