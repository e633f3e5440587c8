/*
 * Builds the lists and defaults that a face beauty panel shows, and restores the beauty model
 * between sessions. The filter list, the skin and face-shape key lists and the key-to-range map
 * are built fresh on each call from constants, with defaults taken from a new MyFaceBeauty. e()
 * creates the FaceBeauty over the bundle and fills it from the MyFaceBeauty held by PrefsCache.
 * toMyFaceBeauty turns a FaceBeauty back into that kept form, so the two methods must copy the
 * same fields.
 */
package com.garribex.live.faceu.data.source;

import com.android.live.faceu.R;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.ui.entity.FaceBeautyBean;
import com.faceunity.ui.entity.FaceBeautyFilterBean;
import com.faceunity.ui.entity.ModelAttributeData;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.entity.MyFaceBeauty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The beauty panel's data: its filters, skin and face-shape levels with their ranges, and the
 * beauty model, restored from the one kept by the last live.
 */
public class FaceBeautySource {

    /**
     * Asset path of the beautification bundle that e() wraps in an FUBundleData for the model.
     */
    public static final String BUNDLE_FACE_BEAUTY = "graphics/face_beautification.bundle";

    /**
     * The filters; origin is no filter.
     */
    public static ArrayList<FaceBeautyFilterBean> a() {
        // A new list on each call, so a caller may change it without affecting any other caller's
        // list.
        ArrayList<FaceBeautyFilterBean> filters = new ArrayList<>();
        // Origin has intensity 0.0 and every other filter starts at 0.4. Several of these names,
        // such as fennen_1 and ziran_1, are the filters LightMakeupSource pairs with its makeups,
        // so renaming one here must be matched there.
        filters.add(new FaceBeautyFilterBean("origin", R.string.origin, 0.0));
        filters.add(new FaceBeautyFilterBean("ziran_1", R.string.ziran_1, 0.4));
        filters.add(new FaceBeautyFilterBean("ziran_2", R.string.ziran_2, 0.4));
        filters.add(new FaceBeautyFilterBean("zhiganhui_1", R.string.zhiganhui_1, 0.4));
        filters.add(new FaceBeautyFilterBean("fennen_1", R.string.fennen_1, 0.4));
        filters.add(new FaceBeautyFilterBean("bailiang_1", R.string.bailiang_1, 0.4));
        filters.add(new FaceBeautyFilterBean("lengsediao_1", R.string.lengsediao_1, 0.4));
        filters.add(new FaceBeautyFilterBean("nuansediao_1", R.string.nuansediao_1, 0.4));
        filters.add(new FaceBeautyFilterBean("xiaoqingxin_1", R.string.xiaoqingxin_1, 0.4));
        filters.add(new FaceBeautyFilterBean("mitao_1", R.string.mitao_1, 0.4));
        filters.add(new FaceBeautyFilterBean("heibai_1", R.string.heibai_1, 0.4));
        filters.add(new FaceBeautyFilterBean("gexing_1", R.string.gexing_1, 0.4));
        return filters;
    }

    /**
     * Each level's default (that of a new MyFaceBeauty), neutral value and range.
     */
    public static HashMap<String, ModelAttributeData> b() {
        // A new MyFaceBeauty supplies each default, so changing a default there changes the
        // slider's default here.
        MyFaceBeauty d = new MyFaceBeauty();
        // The keys are exactly those listed by c() (8) and d() (19), 27 in all; a key added to
        // either list needs an entry here too.
        HashMap<String, ModelAttributeData> params = new HashMap<>();
        // Arguments run default, neutral, then min and max. So color_level starts at
        // MyFaceBeauty's value, is neutral at 0.0 and runs from 0.0 to 1.0.
        params.put("color_level", new ModelAttributeData(d.getColorIntensity(), 0.0, 0.0, 1.0));
        // blur_level is the only level whose range goes above 1.0, up to 6.0.
        params.put("blur_level", new ModelAttributeData(d.getBlurIntensity(), 0.0, 0.0, 6.0));
        params.put("red_level", new ModelAttributeData(d.getRedIntensity(), 0.0, 0.0, 1.0));
        params.put("sharpen", new ModelAttributeData(d.getSharpenIntensity(), 0.0, 0.0, 1.0));
        params.put("eye_bright", new ModelAttributeData(d.getEyeBrightIntensity(), 0.0, 0.0, 1.0));
        params.put("tooth_whiten", new ModelAttributeData(d.getToothIntensity(), 0.0, 0.0, 1.0));
        params.put("remove_pouch_strength", new ModelAttributeData(d.getRemovePouchIntensity(), 0.0, 0.0, 1.0));
        params.put("remove_nasolabial_folds_strength", new ModelAttributeData(d.getRemoveLawPatternIntensity(), 0.0, 0.0, 1.0));
        params.put("cheek_thinning", new ModelAttributeData(d.getCheekThinningIntensity(), 0.0, 0.0, 1.0));
        params.put("cheek_v", new ModelAttributeData(d.getCheekVIntensity(), 0.0, 0.0, 1.0));
        params.put("cheek_narrow_v2", new ModelAttributeData(d.getCheekNarrowIntensityV2(), 0.0, 0.0, 1.0));
        params.put("cheek_short", new ModelAttributeData(d.getCheekShortIntensity(), 0.0, 0.0, 1.0));
        params.put("cheek_small_v2", new ModelAttributeData(d.getCheekSmallIntensityV2(), 0.0, 0.0, 1.0));
        params.put("intensity_cheekbones", new ModelAttributeData(d.getCheekBonesIntensity(), 0.0, 0.0, 1.0));
        params.put("intensity_lower_jaw", new ModelAttributeData(d.getLowerJawIntensity(), 0.0, 0.0, 1.0));
        params.put("eye_enlarging_v2", new ModelAttributeData(d.getEyeEnlargingIntensityV2(), 0.0, 0.0, 1.0));
        params.put("intensity_eye_circle", new ModelAttributeData(d.getEyeCircleIntensity(), 0.0, 0.0, 1.0));
        // Chin, forehead, mouth, eye space, eye rotate, long nose and philtrum have neutral 0.5,
        // the middle of their 0..1 range; every other level's neutral is 0.0, its lowest value.
        params.put("intensity_chin", new ModelAttributeData(d.getChinIntensity(), 0.5, 0.0, 1.0));
        params.put("intensity_forehead_v2", new ModelAttributeData(d.getForHeadIntensityV2(), 0.5, 0.0, 1.0));
        params.put("intensity_nose_v2", new ModelAttributeData(d.getNoseIntensityV2(), 0.0, 0.0, 1.0));
        params.put("intensity_mouth_v2", new ModelAttributeData(d.getMouthIntensityV2(), 0.5, 0.0, 1.0));
        params.put("intensity_canthus", new ModelAttributeData(d.getCanthusIntensity(), 0.0, 0.0, 1.0));
        params.put("intensity_eye_space", new ModelAttributeData(d.getEyeSpaceIntensity(), 0.5, 0.0, 1.0));
        params.put("intensity_eye_rotate", new ModelAttributeData(d.getEyeRotateIntensity(), 0.5, 0.0, 1.0));
        params.put("intensity_long_nose", new ModelAttributeData(d.getLongNoseIntensity(), 0.5, 0.0, 1.0));
        params.put("intensity_philtrum", new ModelAttributeData(d.getPhiltrumIntensity(), 0.5, 0.0, 1.0));
        params.put("intensity_smile", new ModelAttributeData(d.getSmileIntensity(), 0.0, 0.0, 1.0));
        // The map holds no order; the order of the keys comes from the lists returned by c() and
        // d().
        return params;
    }

    /**
     * The skin levels.
     */
    public static ArrayList<FaceBeautyBean> c() {
        // Each key here must also be a key in b(), which holds its range; the string id is its
        // label.
        ArrayList<FaceBeautyBean> skin = new ArrayList<>();
        skin.add(new FaceBeautyBean("color_level", R.string.beauty_box_color_level));
        skin.add(new FaceBeautyBean("blur_level", R.string.beauty_box_heavy_blur_fine));
        skin.add(new FaceBeautyBean("red_level", R.string.beauty_box_red_level));
        skin.add(new FaceBeautyBean("sharpen", R.string.beauty_box_sharpen));
        skin.add(new FaceBeautyBean("eye_bright", R.string.beauty_box_eye_bright));
        skin.add(new FaceBeautyBean("tooth_whiten", R.string.beauty_box_tooth_whiten));
        skin.add(new FaceBeautyBean("remove_pouch_strength", R.string.beauty_micro_pouch));
        skin.add(new FaceBeautyBean("remove_nasolabial_folds_strength", R.string.beauty_micro_nasolabial));
        return skin;
    }

    /**
     * The face-shape levels.
     */
    public static ArrayList<FaceBeautyBean> d() {
        // Same rule as c(): every key needs an entry in b(), and the order of the adds is the
        // order of the returned list.
        ArrayList<FaceBeautyBean> shape = new ArrayList<>();
        shape.add(new FaceBeautyBean("cheek_thinning", R.string.beauty_box_cheek_thinning));
        shape.add(new FaceBeautyBean("cheek_v", R.string.beauty_box_cheek_v));
        shape.add(new FaceBeautyBean("cheek_narrow_v2", R.string.beauty_box_cheek_narrow));
        shape.add(new FaceBeautyBean("cheek_short", R.string.beauty_box_cheek_short));
        shape.add(new FaceBeautyBean("cheek_small_v2", R.string.beauty_box_cheek_small));
        shape.add(new FaceBeautyBean("intensity_cheekbones", R.string.beauty_box_cheekbones));
        shape.add(new FaceBeautyBean("intensity_lower_jaw", R.string.beauty_box_lower_jaw));
        shape.add(new FaceBeautyBean("eye_enlarging_v2", R.string.beauty_box_eye_enlarge));
        shape.add(new FaceBeautyBean("intensity_eye_circle", R.string.beauty_box_eye_circle));
        shape.add(new FaceBeautyBean("intensity_chin", R.string.beauty_box_intensity_chin));
        shape.add(new FaceBeautyBean("intensity_forehead_v2", R.string.beauty_box_intensity_forehead));
        shape.add(new FaceBeautyBean("intensity_nose_v2", R.string.beauty_box_intensity_nose));
        shape.add(new FaceBeautyBean("intensity_mouth_v2", R.string.beauty_box_intensity_mouth));
        shape.add(new FaceBeautyBean("intensity_canthus", R.string.beauty_micro_canthus));
        shape.add(new FaceBeautyBean("intensity_eye_space", R.string.beauty_micro_eye_space));
        shape.add(new FaceBeautyBean("intensity_eye_rotate", R.string.beauty_micro_eye_rotate));
        shape.add(new FaceBeautyBean("intensity_long_nose", R.string.beauty_micro_long_nose));
        shape.add(new FaceBeautyBean("intensity_philtrum", R.string.beauty_micro_philtrum));
        shape.add(new FaceBeautyBean("intensity_smile", R.string.beauty_micro_smile));
        return shape;
    }

    /**
     * A beauty model with the levels kept by the last live, or the defaults when none was kept.
     */
    public static FaceBeauty e() {
        // The model wraps the bundle at BUNDLE_FACE_BEAUTY; only the filter and the levels set
        // below come from the kept values.
        FaceBeauty beauty = new FaceBeauty(new FUBundleData(BUNDLE_FACE_BEAUTY));
        MyFaceBeauty saved = PrefsCache.getInstance().getFaceBeautyModel();
        // With nothing kept, a new MyFaceBeauty gives the same defaults that b() reports.
        if (saved == null) {
            saved = new MyFaceBeauty();
        }
        // Copies the filter name and intensity and 29 levels. This list must match toMyFaceBeauty
        // field for field, or a level would not survive being kept and restored.
        beauty.setFilterName(saved.getFilterName());
        beauty.setFilterIntensity(saved.getFilterIntensity());
        beauty.setColorIntensity(saved.getColorIntensity());
        beauty.setBlurIntensity(saved.getBlurIntensity());
        beauty.setRedIntensity(saved.getRedIntensity());
        beauty.setSharpenIntensity(saved.getSharpenIntensity());
        beauty.setEyeBrightIntensity(saved.getEyeBrightIntensity());
        beauty.setToothIntensity(saved.getToothIntensity());
        beauty.setRemovePouchIntensity(saved.getRemovePouchIntensity());
        beauty.setRemoveLawPatternIntensity(saved.getRemoveLawPatternIntensity());
        beauty.setCheekThinningIntensity(saved.getCheekThinningIntensity());
        beauty.setCheekVIntensity(saved.getCheekVIntensity());
        // Cheek long and cheek circle are copied although none of b(), c() or d() lists them, so
        // they carry over only through the kept model.
        beauty.setCheekLongIntensity(saved.getCheekLongIntensity());
        beauty.setCheekCircleIntensity(saved.getCheekCircleIntensity());
        beauty.setCheekNarrowIntensityV2(saved.getCheekNarrowIntensityV2());
        beauty.setCheekShortIntensity(saved.getCheekShortIntensity());
        beauty.setCheekSmallIntensityV2(saved.getCheekSmallIntensityV2());
        beauty.setCheekBonesIntensity(saved.getCheekBonesIntensity());
        beauty.setLowerJawIntensity(saved.getLowerJawIntensity());
        beauty.setEyeEnlargingIntensityV2(saved.getEyeEnlargingIntensityV2());
        beauty.setEyeCircleIntensity(saved.getEyeCircleIntensity());
        beauty.setChinIntensity(saved.getChinIntensity());
        beauty.setForHeadIntensityV2(saved.getForHeadIntensityV2());
        beauty.setNoseIntensityV2(saved.getNoseIntensityV2());
        beauty.setMouthIntensityV2(saved.getMouthIntensityV2());
        beauty.setCanthusIntensity(saved.getCanthusIntensity());
        beauty.setEyeSpaceIntensity(saved.getEyeSpaceIntensity());
        beauty.setEyeRotateIntensity(saved.getEyeRotateIntensity());
        beauty.setLongNoseIntensity(saved.getLongNoseIntensity());
        beauty.setPhiltrumIntensity(saved.getPhiltrumIntensity());
        beauty.setSmileIntensity(saved.getSmileIntensity());
        // Each call creates and returns a new model.
        return beauty;
    }

    /**
     * Copies a FaceBeauty into a new MyFaceBeauty, the form that e() reads back from PrefsCache;
     * model must not be null. Its fields mirror e() one for one, so every value e() restores is
     * taken here, the filter name and intensity included.
     */
    public static MyFaceBeauty toMyFaceBeauty(FaceBeauty model) {
        MyFaceBeauty my = new MyFaceBeauty();
        my.setFilterName(model.getFilterName());
        my.setFilterIntensity(model.getFilterIntensity());
        my.setColorIntensity(model.getColorIntensity());
        my.setBlurIntensity(model.getBlurIntensity());
        my.setRedIntensity(model.getRedIntensity());
        my.setSharpenIntensity(model.getSharpenIntensity());
        my.setEyeBrightIntensity(model.getEyeBrightIntensity());
        my.setToothIntensity(model.getToothIntensity());
        my.setRemovePouchIntensity(model.getRemovePouchIntensity());
        my.setRemoveLawPatternIntensity(model.getRemoveLawPatternIntensity());
        my.setCheekThinningIntensity(model.getCheekThinningIntensity());
        my.setCheekVIntensity(model.getCheekVIntensity());
        my.setCheekLongIntensity(model.getCheekLongIntensity());
        my.setCheekCircleIntensity(model.getCheekCircleIntensity());
        my.setCheekNarrowIntensityV2(model.getCheekNarrowIntensityV2());
        my.setCheekShortIntensity(model.getCheekShortIntensity());
        my.setCheekSmallIntensityV2(model.getCheekSmallIntensityV2());
        my.setCheekBonesIntensity(model.getCheekBonesIntensity());
        my.setLowerJawIntensity(model.getLowerJawIntensity());
        my.setEyeEnlargingIntensityV2(model.getEyeEnlargingIntensityV2());
        my.setEyeCircleIntensity(model.getEyeCircleIntensity());
        my.setChinIntensity(model.getChinIntensity());
        my.setForHeadIntensityV2(model.getForHeadIntensityV2());
        my.setNoseIntensityV2(model.getNoseIntensityV2());
        my.setMouthIntensityV2(model.getMouthIntensityV2());
        my.setCanthusIntensity(model.getCanthusIntensity());
        my.setEyeSpaceIntensity(model.getEyeSpaceIntensity());
        my.setEyeRotateIntensity(model.getEyeRotateIntensity());
        my.setLongNoseIntensity(model.getLongNoseIntensity());
        my.setPhiltrumIntensity(model.getPhiltrumIntensity());
        my.setSmileIntensity(model.getSmileIntensity());
        return my;
    }
}
