/*
 * Fixed catalogue of face effects. Each constant carries a display name, drawable id, bundle path,
 * face limit, effect type, description and rotation angle. The static methods turn constants into
 * EffectItem objects: getEffects returns all of them, getEffectsByEffectType returns one type with
 * the none entry first, and getEffect returns a single constant. Every EffectItem is built fresh
 * by effect() from the constant's current fields, and rotationAngle is the only field that can
 * change after class loading.
 */
package com.faceunity.nama;

import com.android.live.faceu.R;
import com.faceunity.nama.entity.EffectItem;

import java.util.ArrayList;

public enum EffectEnum {
    /**
     * The none entry uses type 0 while every other constant uses type 1, and all constants allow 4
     * faces.
     */
    EffectNone("none", R.drawable.ic_delete_all, "none", 4, 0,"",0),
    Effect_halloween("halloween", 0, "halloween.bundle", 4, 1,"",0),
    Effect_magic("magic", 0, "magic.bundle", 4, 1,"",0),
    Effect_mouth("mouth", 0, "mouth.bundle", 4, 1,"",0),
    Effect_ugly("ugly", 0, "ugly.bundle", 4, 1,"",0),

    Effect_huangguan_ztt_fu("huangguang_ztt_fu", R.drawable.huangguang_ztt_fu, "huangguang_ztt_fu.bundle", 4, 1,"",0),
    Effect_pig("pig", R.drawable.pig, "pig.bundle", 4, 1,"",0),
    Effect_baozi_lm_fu("baozi_lm_fu", R.drawable.baozi_lm_fu, "baozi_lm_fu.bundle", 4, 1,"",0),
    Effect_nuqwa_zh_fu("nuqwa_zh_fu", R.drawable.nuqwa_zh_fu, "nuqwa_zh_fu.bundle", 4, 1,"",0),
    Effect_hudie_lm_fu("hudie_lm_fu", R.drawable.hudie_lm_fu, "hudie_lm_fu.bundle", 4, 1,"",0),
    Effect_qxhua_zh_fu("qxhua_zh_fu", R.drawable.qxhua_zh_fu, "qxhua_zh_fu.bundle", 4, 1,"",0),
    Effect_xiaoji("xiaoji_ztt_fu", R.drawable.xiaoji_ztt_fu, "xiaoji_ztt_fu.bundle", 4, 1,"",0),
    Effect_yingtaomao("yingtaomao_ztt_fu", R.drawable.yingtaomao_ztt_fu, "yingtaomao_ztt_fu.bundle", 4, 1,"",0),
    Effect_yutuzi("yutuzi", R.drawable.yutuzi, "yutuzi.bundle", 4, 1,"",0),
    Effect_fantuan_lm_fu("fantuan_lm_fu", R.drawable.fantuan_lm_fu, "fantuan_lm_fu.bundle", 4, 1,"",0),
    Effect_fu_lm_yang("fu_lm_yang", R.drawable.fu_lm_yang, "fu_lm_yang.bundle", 4, 1,"",0),
    /**
     * The only constant with a non-empty description and a non-zero rotation angle, both 180.
     */
    Effect_gaoshiqing("gaoshiqing", R.drawable.gaoshiqing, "gaoshiqing.bundle", 4, 1,"180",180),

    Effect_haijun_lm_fu("haijun_lm_fu", R.drawable.haijun_lm_fu, "haijun_lm_fu.bundle", 4, 1,"",0),
    Effect_huanlady2("huanlady2", R.drawable.huanlady2, "huanlady2.bundle", 4, 1,"",0),
    Effect_item0510("item0510", R.drawable.item0510, "item0510.bundle", 4, 1,"",0),
    Effect_mofamao("mofamao", R.drawable.mofamao, "mofamao.bundle", 4, 1,"",0),
    Effect_sdhdj("sdhdj", R.drawable.sdhdj, "sdhdj.bundle", 4, 1,"",0),


    ;

    private String bundleName;
    private int resId;
    private String path;
    private int maxFace;
    private int effectType;

    private String description;
    private int rotationAngle;

    EffectEnum(String bundleName, int resId, String path, int maxFace, int effectType, String description, int rotationAngle) {
        this.bundleName = bundleName;
        this.resId = resId;
        this.path = path;
        this.maxFace = maxFace;
        this.effectType = effectType;
        this.description = description;
        this.rotationAngle = rotationAngle;
    }



    /**
     * Matches on bundleName rather than identity. The names are distinct, so a non-null argument
     * matches at least itself and a new EffectItem is returned. A null argument throws
     * NullPointerException at effectEnum.bundleName.
     */
    public static EffectItem getEffect(EffectEnum effectEnum){
        for (EffectEnum value : EffectEnum.values()) {
            if (value.bundleName().equals(effectEnum.bundleName)) {
                return value.effect();
            }
        }
        return null;
    }

    public static ArrayList<EffectItem> getEffects() {
        ArrayList<EffectItem> effectItems = new ArrayList<>();
        for (EffectEnum value : EffectEnum.values()) {
            effectItems.add(value.effect());
        }
        return effectItems;
    }

    /**
     * EffectNone is added first regardless of type; for type 1 the result is EffectNone followed
     * by the 21 type-1 constants in declaration order.
     */
    public static ArrayList<EffectItem> getEffectsByEffectType(int effectType) {
        ArrayList<EffectItem> effectItems = new ArrayList<>();
        effectItems.add(EffectNone.effect());
        for (EffectEnum value : EffectEnum.values()) {
            if (value.effectType == effectType)
                effectItems.add(value.effect());
        }
        return effectItems;
    }

    public String bundleName() {
        return bundleName;
    }

    public String description() {
        return description;
    }

    public EffectItem effect() {
        return new EffectItem(bundleName, resId, path, maxFace, effectType, description,rotationAngle);
    }

    public int effectType() {
        return effectType;
    }
public int getRotationAngle() { return rotationAngle; }
    public int maxFace() {
        return maxFace;
    }

    public String path() {
        return path;
    }

    public int resId() {
        return resId;
    }




/**
 * Writes to the shared enum constant, so the new angle applies everywhere that constant is used
 * and to every EffectItem built by effect() afterwards.
 */
public void setRotationAngle(int seAngle) {  this.rotationAngle=seAngle;}

}
