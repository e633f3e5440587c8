/*
 * Falling envelope that swings back and forth while moving down by speed each frame, drawn through
 * a matrix that scales and rotates it about its center. When it passes the bottom edge it sets
 * finished, and the view then recycles it into ElfPool. open stops the fall and plays a 500 ms
 * shrink and fade that sets finished at the end; reset restores defaults so a pooled instance
 * starts fresh.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garribex.lib.utils.AnimatorEndListener;

public class RotatingElf extends RedEnvelopeElf {
    /**
     * Degrees the angle changes per frame.
     */
    private float swaySpeed = 3;
    private float swayAngle = 0;
    private boolean swayingRight = true;
    private Matrix matrix = new Matrix();
    private boolean opening = false;
    private float scale = 1, alpha = 1;
    private Paint paint = new Paint();

    public RotatingElf() {
        this.touchable = true;
    }

    @Override
    public void prepare() {

    }

    private void setScale(ValueAnimator animation) {
        scale = (float) animation.getAnimatedValue();
    }

    private void setAlphaValue(ValueAnimator animation) {
        alpha = (float) animation.getAnimatedValue();
    }

    /**
     * While swayingRight is true the angle falls by 3, otherwise it rises. From 0 it goes to -21,
     * turns back to -18, climbs to 21, and so on, overshooting ±20 by up to one step.
     */
    private void updateSway() {
        if (swayingRight) {
            if (swayAngle <= -20) {
                swayingRight = false;
                swayAngle += swaySpeed;
            } else {
                swayAngle -= swaySpeed;
            }
        } else {
            if (swayAngle >= 20) {
                swayingRight = true;
                swayAngle -= swaySpeed;
            } else {
                swayAngle += swaySpeed;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || position == null) return;
        canvas.save();
        matrix.reset();
        // Order matters: the center moves to the origin, is scaled and rotated there, then moves
        // to position plus half size, so the bitmap shrinks and turns about its own center.
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(swayAngle);
        matrix.postTranslate(width / 2f + position.x, height / 2f + position.y);
        // alpha from 0 to 1 maps to a paint alpha from 0 to 255; e.g. 0.5 gives 127.
        paint.setAlpha((int) (alpha * (0xFF)));
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    @Override
    public void update() {
        if (position == null) return;
        // While opening, it neither falls nor sways; the animator end sets finished instead.
        if (opening) {
            return;
        }
        // Finished only once the top edge is below the screen, so the bitmap has fully left view.
        if (position.y > screenHeight) {
            finished = true;
            return;
        }
        position.offset(0, speed);
        updateSway();
    }

    @Override
    public void recycle() {
        ElfPool.release(this);
    }

    @Override
    public void reset() {
        super.reset();
        // Restored because open cleared it and the base reset sets it to false.
        touchable = true;
        swayAngle = 0;
        swayingRight = true;
        matrix.reset();
        opening = false;
        alpha = 1;
        scale = 1;
    }

    /**
     * Called on the UI thread; the animators update scale and alpha, which the draw thread reads
     * each frame, shrinking from 1 to 0.1 while fading to 0.
     */
    public void open() {
        opening = true;
        touchable = false;
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 0.1f);
        scaleAnimator.addUpdateListener(animation -> setScale(animation));
        /**
         * 在缩小的过程中减低透明度
         */
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        alphaAnimator.addUpdateListener(animation -> setAlphaValue(animation));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAnimator, alphaAnimator);
        set.setDuration(500);
        set.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finished = true;
            }
        });
        set.start();
    }
}
