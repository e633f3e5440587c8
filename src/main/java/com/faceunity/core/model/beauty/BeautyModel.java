/*
 * Final BaseSingleModel whose getModelController and buildParams overrides both throw
 * AbstractMethodError when called; the protected constructor passes null to the base constructor.
 */
package com.faceunity.core.model.beauty;

import com.faceunity.core.controller.BaseSingleController;
import com.faceunity.core.model.BaseSingleModel;

import java.util.LinkedHashMap;

/**
 * @ClassName BeautyModel
 */
public final class BeautyModel extends BaseSingleModel {

    @Override
    protected BaseSingleController getModelController() {
        throw new AbstractMethodError();
    }

    @Override
    protected LinkedHashMap buildParams() {
        throw new AbstractMethodError();
    }

    protected BeautyModel() {
        super(null);
    }
}
