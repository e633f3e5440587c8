/*
 * Exposes a FaceBeauty model to the beauty UI: it supplies filter and beauty item lists from
 * FaceBeautySource, reports and records the selected filter, and reads or writes single
 * intensities by string key. Key lookups go through two parallel maps of method references, one of
 * getters and one of setters, each built with the same thirty keys. All instances share the static
 * model, so a change made through one factory is seen by every other, and applyToRenderKit hands
 * currentBeauty to the render kit.
 */
package com.garribex.live.faceu.data;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.ui.entity.FaceBeautyBean;
import com.faceunity.ui.entity.FaceBeautyFilterBean;
import com.faceunity.ui.entity.ModelAttributeData;
import com.garribex.live.faceu.data.source.FaceBeautySource;

import f.d.b.g.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class FaceBeautyDataFactory extends a_2 {

    /**
     * Created once when the class loads; the getter and setter maps below bind to this object, not
     * to currentBeauty.
     */
    private static final FaceBeauty beauty = FaceBeautySource.e();
    /**
     * Starts as the same object as beauty; filter name and intensity are written through this
     * field, while per-key intensities go through the maps bound to beauty.
     */
    public static FaceBeauty currentBeauty = beauty;
    private static int lastIndex = -1;

    private FURenderKit renderKit;

    public FaceBeautyDataFactory() {
        this.renderKit = FURenderKit.g();
    }

    /**
     * Index, in the list last built by b(), of the entry matching currentBeauty's filter name, or
     * the position last passed to i().
     */
    private int filterIndex = 0;

    /**
     * Maps a UI key to the setter of that intensity on the shared model; k() is the only caller
     * here, and it ignores keys absent from this map.
     */
    private final HashMap<String, IntensitySetter> intensitySetters = new HashMap<String, IntensitySetter>() {
        {
            put("color_level", (IntensitySetter) beauty::setColorIntensity);
            put("blur_level", (IntensitySetter) beauty::setBlurIntensity);
            put("red_level", (IntensitySetter) beauty::setRedIntensity);
            put("sharpen", (IntensitySetter) beauty::setSharpenIntensity);
            put("eye_bright", (IntensitySetter) beauty::setEyeBrightIntensity);
            put("tooth_whiten", (IntensitySetter) beauty::setToothIntensity);
            put("remove_pouch_strength", (IntensitySetter) beauty::setRemovePouchIntensity);
            put("remove_nasolabial_folds_strength", (IntensitySetter) beauty::setRemoveLawPatternIntensity);
            put("face_shape_level", (IntensitySetter) beauty::setFaceShapeIntensity);
            put("cheek_thinning", (IntensitySetter) beauty::setCheekThinningIntensity);
            put("cheek_v", (IntensitySetter) beauty::setCheekVIntensity);
            put("cheek_long", (IntensitySetter) beauty::setCheekLongIntensity);
            put("cheek_circle", (IntensitySetter) beauty::setCheekCircleIntensity);
            put("cheek_narrow_v2", (IntensitySetter) beauty::setCheekNarrowIntensityV2);
            put("cheek_short", (IntensitySetter) beauty::setCheekShortIntensity);
            put("cheek_small_v2", (IntensitySetter) beauty::setCheekSmallIntensityV2);
            put("intensity_cheekbones", (IntensitySetter) beauty::setCheekBonesIntensity);
            put("intensity_lower_jaw", (IntensitySetter) beauty::setLowerJawIntensity);
            put("eye_enlarging_v2", (IntensitySetter) beauty::setEyeEnlargingIntensityV2);
            put("intensity_eye_circle", (IntensitySetter) beauty::setEyeCircleIntensity);
            put("intensity_chin", (IntensitySetter) beauty::setChinIntensity);
            put("intensity_forehead_v2", (IntensitySetter) beauty::setForHeadIntensityV2);
            put("intensity_nose_v2", (IntensitySetter) beauty::setNoseIntensityV2);
            put("intensity_mouth_v2", (IntensitySetter) beauty::setMouthIntensityV2);
            put("intensity_canthus", (IntensitySetter) beauty::setCanthusIntensity);
            put("intensity_eye_space", (IntensitySetter) beauty::setEyeSpaceIntensity);
            put("intensity_eye_rotate", (IntensitySetter) beauty::setEyeRotateIntensity);
            put("intensity_long_nose", (IntensitySetter) beauty::setLongNoseIntensity);
            put("intensity_philtrum", (IntensitySetter) beauty::setPhiltrumIntensity);
            put("intensity_smile", (IntensitySetter) beauty::setSmileIntensity);
        }
    };
    /**
     * Called by FaceUnityDataManager whenever beauty is applied, including when another type is
     * current but beauty was applied earlier.
     */
    public void applyToRenderKit() {
    this.renderKit.t(currentBeauty);

    com.faceunity.core.faceunity.a_2.d().k(4);

}
    /**
     * Keep these keys in step with intensitySetters: e() returns 0.0 for a key missing here, and
     * k() drops writes for a key missing there.
     */
    HashMap<String, IntensityGetter> intensityGetters = new HashMap<String, IntensityGetter>() {
        {
            put("color_level", (IntensityGetter) beauty::getColorIntensity);
            put("blur_level", (IntensityGetter) beauty::getBlurIntensity);
            put("red_level", (IntensityGetter) beauty::getRedIntensity);
            put("sharpen", (IntensityGetter) beauty::getSharpenIntensity);
            put("eye_bright", (IntensityGetter) beauty::getEyeBrightIntensity);
            put("tooth_whiten", (IntensityGetter) beauty::getToothIntensity);
            put("remove_pouch_strength", (IntensityGetter) beauty::getRemovePouchIntensity);
            put("remove_nasolabial_folds_strength", (IntensityGetter) beauty::getRemoveLawPatternIntensity);
            put("face_shape_level", (IntensityGetter) beauty::getFaceShapeIntensity);
            put("cheek_thinning", (IntensityGetter) beauty::getCheekThinningIntensity);
            put("cheek_v", (IntensityGetter) beauty::getCheekVIntensity);
            put("cheek_long", (IntensityGetter) beauty::getCheekLongIntensity);
            put("cheek_circle", (IntensityGetter) beauty::getCheekCircleIntensity);
            put("cheek_narrow_v2", (IntensityGetter) beauty::getCheekNarrowIntensityV2);
            put("cheek_short", (IntensityGetter) beauty::getCheekShortIntensity);
            put("cheek_small_v2", (IntensityGetter) beauty::getCheekSmallIntensityV2);
            put("intensity_cheekbones", (IntensityGetter) beauty::getCheekBonesIntensity);
            put("intensity_lower_jaw", (IntensityGetter) beauty::getLowerJawIntensity);
            put("eye_enlarging_v2", (IntensityGetter) beauty::getEyeEnlargingIntensityV2);
            put("intensity_eye_circle", (IntensityGetter) beauty::getEyeCircleIntensity);
            put("intensity_chin", (IntensityGetter) beauty::getChinIntensity);
            put("intensity_forehead_v2", (IntensityGetter) beauty::getForHeadIntensityV2);
            put("intensity_nose_v2", (IntensityGetter) beauty::getNoseIntensityV2);
            put("intensity_mouth_v2", (IntensityGetter) beauty::getMouthIntensityV2);
            put("intensity_canthus", (IntensityGetter) beauty::getCanthusIntensity);
            put("intensity_eye_space", (IntensityGetter) beauty::getEyeSpaceIntensity);
            put("intensity_eye_rotate", (IntensityGetter) beauty::getEyeRotateIntensity);
            put("intensity_long_nose", (IntensityGetter) beauty::getLongNoseIntensity);
            put("intensity_philtrum", (IntensityGetter) beauty::getPhiltrumIntensity);
            put("intensity_smile", (IntensityGetter) beauty::getSmileIntensity);
        }
    };

    @Override
    public void a(boolean result) {
        // The request is dropped when renderKit.f() returns null.
        if (this.renderKit.f() != null) {
            this.renderKit.f().setEnable(result);
        }
    }

    @Override
    public ArrayList<FaceBeautyFilterBean> b() {
        // Finds the entry whose key equals the model's filter name, copies the model's filter
        // intensity onto it and records its index. The loop does not stop early, so with duplicate
        // keys the last match wins; with no match, filterIndex keeps its previous value. Example:
        // if the model's filter name is the key at index 3, the entry at 3 gets the model's
        // intensity and filterIndex becomes 3.
        ArrayList<FaceBeautyFilterBean> faceBeautyFilterBeanArrayList = FaceBeautySource.a();

        for (int i = 0; i < faceBeautyFilterBeanArrayList.size(); i++) {
            if (faceBeautyFilterBeanArrayList.get(i).getKey().equals(currentBeauty.getFilterName())) {
                faceBeautyFilterBeanArrayList.get(i).setIntensity(currentBeauty.getFilterIntensity());
                this.filterIndex = i;
            }
        }

        return faceBeautyFilterBeanArrayList;
    }

    @Override
    public int c() {
        return this.filterIndex;
    }

    @Override
    public HashMap<String, ModelAttributeData> d() {
        return FaceBeautySource.b();
    }

    @Override
    public double e(String name) {
        // Example: "blur_level" returns the model's blur intensity, while a key not in the map
        // returns 0.0 rather than failing.
        return intensityGetters.containsKey(name) ? intensityGetters.get(name).getValue() : 0.0;
    }

    @Override
    public ArrayList<FaceBeautyBean> f() {
        return FaceBeautySource.c();
    }

    @Override
    public ArrayList<FaceBeautyBean> g() {
        return FaceBeautySource.d();
    }

    @Override
    public void h(String key, double intensity, int position) {
        // position is not used here; the selected index is recorded separately through i().
        currentBeauty.setFilterName(key);
        currentBeauty.setFilterIntensity(intensity);
    }

    @Override
    public void i(int position) {
        this.filterIndex = position;
    }

    @Override
    public void j(double intensity) {
        // Changes only the intensity and keeps the current filter name.
        currentBeauty.setFilterIntensity(intensity);
    }

    @Override
    public void k(String name, double intensity) {
        // Unknown keys are skipped silently, so a misspelled key leaves the model unchanged.
        if (intensitySetters.containsKey(name)) {
            intensitySetters.get(name).setIntensity2(intensity);
        }
    }


    /**
     * Reads one intensity value of the beauty model.
     */
    interface IntensityGetter {
        double getValue();
    }

    /**
     * Writes one intensity value of the beauty model.
     */
    interface IntensitySetter {
        void setIntensity2(double intensity);
    }


}
