/*
 * Owns one beauty factory and one makeup factory, decides which of them is pushed to the render
 * kit, and uses two flags to track which modules have already been applied. apply() applies the
 * current type first and then any other module flagged as applied. setType() applies a newly
 * chosen module only the first time it is selected.
 */
package com.garribex.live.faceu.data;

import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.garribex.live.session.PrefsCache;

import f.d.b.c_2;

public class FaceUnityDataManager {

    public FaceBeautyDataFactory beautyFactory;   // 美颜控制类
    public LightMakeupDataFactory makeupFactory;  // 美妆控制类
    public int type;       // 使用美颜还是美妆 ，0：美颜      1：美妆

    private FURenderKit renderKit = FURenderKit.g();
    private c_2 aiProcessor = c_2.f();


    private boolean beautyApplied = false;
    /**
     * Starts true, unlike beautyApplied, so apply() pushes makeup even when beauty is the current
     * type; nothing here clears it.
     */
    private boolean makeupApplied = true;

    public FaceUnityDataManager(int type) {
        this.type = type;
        beautyFactory = new FaceBeautyDataFactory();
        // The saved makeup index is read once here and becomes the factory's static selected
        // index.
        makeupFactory = new LightMakeupDataFactory(PrefsCache.getInstance().getLightMakeUpIndex());
    }

    /**
     * Applies the module of the current type, then every other module that was applied before
     */
    public void apply() {
        switch (type) {
            case 0:
                beautyFactory.applyToRenderKit();
                beautyApplied = true;
                break;
            case 1:
                makeupFactory.applyMakeup();
                makeupApplied = true;
                break;
            default:
                break;
        }

        // Example: with type 1 and beauty never applied, only makeup is applied; with type 0,
        // beauty runs in the switch and makeup runs below, since makeupApplied starts true.
        if (beautyApplied && type != 0) {
            beautyFactory.applyToRenderKit();
        }

        if (makeupApplied && type != 1) {
            makeupFactory.applyMakeup();
        }

        renderKit.e().k(4);
        aiProcessor.o(FUAIProcessorEnum.FACE_PROCESSOR);
    }

    /**
     * Switches the current type and applies its module the first time it is chosen
     * 0: beauty
     * 1: makeup
     *
     * @param type 0: beauty, 1: makeup
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0:
                if (!beautyApplied) {
                    beautyFactory.applyToRenderKit();
                    beautyApplied = true;
                }
                // Set AI type
                renderKit.e().k(4);
                aiProcessor.o(FUAIProcessorEnum.FACE_PROCESSOR);
                break;

            case 1:
                if (!makeupApplied) {
                    makeupFactory.applyMakeup();
                    makeupApplied = true;
                }
                // Set AI type
                renderKit.e().k(4);
                aiProcessor.o(FUAIProcessorEnum.FACE_PROCESSOR);
                break;
            default:
                break;
        }
    }
}
