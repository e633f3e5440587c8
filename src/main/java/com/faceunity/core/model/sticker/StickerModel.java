/*
 * Non-final BaseSingleModel, open to subclasses, whose getModelController and buildParams
 * overrides both throw AbstractMethodError; the protected constructor passes null to the base.
 */
package com.faceunity.core.model.sticker;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.model.BaseSingleModel;

import java.util.LinkedHashMap;

/**
 * @ClassName StickerModel
 */
public class StickerModel extends BaseSingleModel {

    @Override
    protected BaseSingleController getModelController() {
        throw new AbstractMethodError();
    }

    @Override
    protected LinkedHashMap buildParams() {
        throw new AbstractMethodError();
    }

    protected StickerModel() {
        super(null);
    }
}
