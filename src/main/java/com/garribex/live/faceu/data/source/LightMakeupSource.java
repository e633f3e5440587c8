package com.garribex.live.faceu.data.source;

import com.android.live.faceu.R;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.f.a_2;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.ui.entity.LightMakeupBean;
import com.faceunity.ui.entity.MyLightMakeUpBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The light makeups: each key has its own bundle, and its runnable in {@link #a} puts it on the
 * render kit.
 */
public class LightMakeupSource {

    private static final String BUNDLE_DIR = "graphics/light_makeup/";

    public static final HashMap<String, Runnable> a = new HashMap<>();

    static {
        for (LightMakeupBean bean : a()) {
            final String key = bean.getKey();
            if (key != null) {
                a.put(key, () -> FURenderKit.g().v(new a_2(new FUBundleData(BUNDLE_DIR + key + ".bundle"))));
            }
        }
    }

    /**
     * The makeups, each with its filter; the first, with a null key, is no makeup.
     */
    public static ArrayList<LightMakeupBean> a() {
        ArrayList<LightMakeupBean> makeups = new ArrayList<>();
        makeups.add(new LightMakeupBean(null, R.string.makeup_radio_remove, "origin", 0.0, 0.0));
        makeups.add(new LightMakeupBean("makeup_peach_blossom", R.string.makeup_peach_blossom, "fennen_1", 0.7, 0.7));
        makeups.add(new LightMakeupBean("makeup_grapefruit", R.string.makeup_grapefruit, "ziran_1", 0.7, 0.7));
        makeups.add(new LightMakeupBean("makeup_clear", R.string.makeup_clear, "xiaoqingxin_1", 0.7, 0.7));
        makeups.add(new LightMakeupBean("makeup_boyfriend", R.string.makeup_boyfriend, "lengsediao_1", 0.7, 0.7));
        makeups.add(new LightMakeupBean("makeup_su_zui", R.string.makeup_su_zui, "mitao_1", 0.7, 0.7));
        return makeups;
    }

    /**
     * Puts a kept makeup back on the render kit; an unknown key puts none.
     */
    public static void c(MyLightMakeUpBean saved) {
        Runnable makeup = a.get(saved.getKey());
        if (makeup != null) {
            makeup.run();
        }
    }

    /**
     * The makeup to keep: its key (its bundle's name), its intensity and the render kit's filter.
     */
    public static MyLightMakeUpBean toMyLightMakeUpBean(a_2 model) {
        MyLightMakeUpBean bean = new MyLightMakeUpBean();
        String path = model.getControlBundle().getPath();
        bean.setKey(path.substring(BUNDLE_DIR.length(), path.length() - ".bundle".length()));
        bean.setMakeupIntensity(model.getMakeupIntensity());
        FaceBeauty beauty = FURenderKit.g().f();
        if (beauty != null) {
            bean.setFilterName(beauty.getFilterName());
            bean.setFilterFilterIntensityPlaceholder(beauty.getFilterIntensity());
        }
        return bean;
    }
}
