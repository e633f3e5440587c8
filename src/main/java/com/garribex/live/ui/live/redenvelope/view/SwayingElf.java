/*
 * Container sprite that slides along its fixed y by speed per frame, bouncing off both screen
 * edges, and shows bitmap while movingRight is true and flippedBitmap otherwise.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

public class SwayingElf extends RedEnvelopeElf {
    /**
     * Image shown while moving left; draw skips the frame if either image is missing or recycled.
     */
    Bitmap flippedBitmap;
    private boolean movingRight;

    public SwayingElf() {
        this.movingRight = true;
        this.touchable = false;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() ||
                flippedBitmap == null || flippedBitmap.isRecycled() ||
                position == null) return;
        canvas.drawBitmap(movingRight ? bitmap : flippedBitmap, position.x, position.y, null);
    }

    @Override
    public void update() {
        if (position == null) return;
        if (movingRight) {
            // At an edge it clamps inside the screen and turns around instead of moving that
            // frame; e.g. a width of 1080, a 300 px bitmap and x 790 give x 780, then it moves
            // left.
            if (position.x + width >= screenWidth) {
                movingRight = false;
                position.x = screenWidth - width;
            } else {
                position.offset(speed, 0);
            }
        } else {
            if (position.x <= 0) {
                movingRight = true;
                position.x = 0;
            } else {
                position.offset(-speed, 0);
            }
        }
    }
}
