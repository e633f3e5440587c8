// Stand-in for Spine's SkeletonRenderer: there is no GL here, so the skeleton shows as one plain shape, the colour of the view it is drawn in.
package com.esotericsoftware.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SkeletonRenderer {
    private boolean premultipliedAlpha;

    public void setPremultipliedAlpha(boolean premultipliedAlpha) {
        this.premultipliedAlpha = premultipliedAlpha;
    }

    public void draw(SpriteBatch batch, Skeleton skeleton) {
        if (!batch.isDrawing()) throw new IllegalStateException("Batch must be drawing.");
        ((AndroidGraphics) Gdx.graphics).getView().setBackgroundColor(0x804080FF);
    }
}
