// Stand-in for FaceUnity's render kit (FURenderKit): keeps the models set on it; renders nothing.
package com.faceunity.core.faceunity;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.PropContainer;

/**
 * Models are only stored here, unlike the real kit, which renders frames with them.
 */
public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private final PropContainer props = new PropContainer();
    private FaceBeauty faceBeauty;
    private com.faceunity.core.model.f.a_2 lightMakeup;

    public static FURenderKit g() {
        return INSTANCE;
    }

    public a_2 e() {
        return a_2.d();
    }

    public FaceBeauty f() {
        return faceBeauty;
    }

    public void t(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public com.faceunity.core.model.f.a_2 h() {
        return lightMakeup;
    }

    public void v(com.faceunity.core.model.f.a_2 lightMakeup) {
        this.lightMakeup = lightMakeup;
    }

    public PropContainer k() {
        return props;
    }
}
