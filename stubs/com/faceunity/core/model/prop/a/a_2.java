// Stand-in for FaceUnity's render engine sticker prop (shrunk name a_2).
package com.faceunity.core.model.prop.a;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class a_2 extends Prop {
    public a_2(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
