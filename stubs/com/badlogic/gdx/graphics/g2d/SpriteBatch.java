// Stand-in for libGDX's SpriteBatch: a batch that is begun and ended; the stand-in draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    private final Matrix4 projection = new Matrix4();
    private boolean drawing;

    public Matrix4 getProjectionMatrix() {
        return projection;
    }

    public void begin() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    public void end() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void dispose() {
    }
}
