/*
 * Base state for sprites drawn by RedEnvelopeView: bitmap, top-left position, per-frame speed,
 * size, and touch and completion flags. The view calls prepare, draw and update on each one every
 * frame, in that order.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

public abstract class RedEnvelopeElf {
    Bitmap bitmap;
    PointF position;
    float speed;
    public boolean opened;
    int width, height, screenWidth, screenHeight;
    boolean touchable, finished;

    /**
     * Hit test on the unrotated box from position, inclusive on all edges; an untouchable elf
     * never matches.
     */
    public boolean isTouched(float touchX, float touchY) {
        if (!touchable) return false;
        return touchX >= position.x && touchX <= position.x + width &&
                touchY >= position.y && touchY <= position.y + height;
    }

    public abstract void prepare();
    public abstract void draw(Canvas canvas);
    public abstract void update();

    public void recycle() {
    }

    public void reset() {
        bitmap = null;
        position = null;
        speed = 0;
        opened = false;
        width = height = screenWidth = screenHeight = 0;
        touchable = finished = false;
    }

    public void onRelease() {

    }
}
