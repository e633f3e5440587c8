// Stand-in for Spine's SkeletonRenderer: there is no GL here, so it draws nothing.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SkeletonRenderer {
    private boolean premultipliedAlpha;

    public void setPremultipliedAlpha(boolean premultipliedAlpha) {
        this.premultipliedAlpha = premultipliedAlpha;
    }

    public void draw(SpriteBatch batch, Skeleton skeleton) {
        if (!batch.isDrawing()) throw new IllegalStateException("Batch must be drawing.");
    }
}
