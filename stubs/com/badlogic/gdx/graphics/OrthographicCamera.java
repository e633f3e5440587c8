// Stand-in for libGDX's OrthographicCamera: holds the viewport size and its combined matrix.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;

    public void setToOrtho(boolean yDown) {
        update();
    }

    /**
     * Projects the viewport onto -1..1 in both axes (y flipped for yDown is not kept).
     */
    public void update() {
        if (viewportWidth > 0 && viewportHeight > 0) {
            combined.val[0] = 2 / viewportWidth;
            combined.val[5] = 2 / viewportHeight;
            combined.val[12] = -1;
            combined.val[13] = -1;
        }
    }
}
