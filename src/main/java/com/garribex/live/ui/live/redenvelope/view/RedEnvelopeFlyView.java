/*
 * Flies a red-envelope bitmap from its current position along a curve to the bottom-right corner
 * of the screen, shrinking and spinning it as it goes. startFlight builds three animators that
 * write the position, scale and rotation fields. draw turns those fields into a matrix on each
 * frame. The flight is marked finished when the animator set ends or when update sees the position
 * reach the screen bottom; resetAnimation clears that flag so a pooled instance can fly again.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.garribex.lib.utils.AnimatorEndListener;

public class RedEnvelopeFlyView extends RedEnvelopeElf {

    private AnimatorSet flyAnimator;
    private float scale = 1f;
    private float rotation;

    private Matrix matrix = new Matrix();

    @Override
    public void prepare() {
    }

    /**
     * Animated values run from 0 to the path length, so each value is a distance along the path;
     * getPosTan writes the point at that distance into the reused array. Once finished is set, the
     * position freezes.
     */
    private void updatePosition(PathMeasure pathMeasure, float[] currentPosition, ValueAnimator animator) {
        if (finished) {
            return;
        }
        pathMeasure.getPosTan((Float) animator.getAnimatedValue(), currentPosition, null);
        position.set(currentPosition[0], currentPosition[1]);
    }

    private void updateScale(ValueAnimator animator) {
        scale = (Float) animator.getAnimatedValue();
    }

    private void updateRotation(ValueAnimator animator) {
        rotation = (Float) animator.getAnimatedValue();
    }

    /**
     * Cancels the running set so its listeners stop writing into an instance that has been
     * released.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        reset();
        if (flyAnimator != null) {
            flyAnimator.cancel();
            flyAnimator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || bitmap.isRecycled() || position == null) {
            return;
        }
        // Moves the bitmap centre to the origin, scales and rotates about it, then shifts back, so
        // position is the unscaled top-left corner. For example, with width 100, height 80 and
        // position (10, 20), the centre lands at (60, 60).
        matrix.reset();
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        PointF currentPosition = position;
        matrix.postTranslate(width / 2f + currentPosition.x, height / 2f + currentPosition.y);
        canvas.drawBitmap(this.bitmap, matrix, null);
    }

    @Override
    public void update() {
        if (position == null) {
            return;
        }
        // ceil makes a y just short of the edge count as arrived; with screenHeight 1920, y =
        // 1919.2 rounds up to 1920 and ends the flight. The path ends exactly at screenHeight.
        if (Math.ceil(position.y) >= screenHeight) {
            finished = true;
        }
    }

    @Override
    public void recycle() {
        // Returns the instance to the pool and marks it finished so it is no longer treated as
        // flying.
        ElfPool.release(this);
        finished = true;
    }

    @Override
    public void reset() {
        super.reset();
        scale = 1f;
        rotation = 0f;
        matrix.reset();
    }

    /**
     * Scale and rotation are cleared only when a set was running. finished is always cleared so
     * the next startFlight can update the position.
     */
    public void resetAnimation() {
        if (flyAnimator != null) {
            flyAnimator.cancel();
            flyAnimator = null;
            rotation = 0f;
            scale = 1f;
        }
        finished = false;
    }

    public void startFlight() {

        float[] currentPosition = new float[2];

        PathMeasure pathMeasure = new PathMeasure();

        // Curved path from the current position down to the bottom-right corner
        Path path = new Path();
        path.moveTo(position.x, position.y);
        // The control point sits one third of the way toward the right edge and one bitmap height
        // above the start, so the envelope rises slightly before falling to (screenWidth,
        // screenHeight).
        path.quadTo(position.x + (screenWidth - position.x) / 3f, position.y - height, screenWidth, screenHeight);

        pathMeasure.setPath(path, false);

        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        pathAnimator.addUpdateListener(animator -> updatePosition(pathMeasure, currentPosition, animator));

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, .1f);
        scaleAnimator.addUpdateListener(animator -> updateScale(animator));

        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0, 720f);
        rotationAnimator.setDuration(200);
        rotationAnimator.setRepeatCount(100);
        rotationAnimator.addUpdateListener(animator -> updateRotation(animator));

        flyAnimator = new AnimatorSet();
        // AnimatorSet.setDuration applies to every child animator, so path and scale share the 600
        // ms, linear timing and the 60 ms start delay.
        flyAnimator.setDuration(600);
        flyAnimator.setInterpolator(new LinearInterpolator());
        flyAnimator.playTogether(pathAnimator, scaleAnimator, rotationAnimator);
        flyAnimator.setStartDelay(60);
        flyAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                RedEnvelopeFlyView.this.finished = true;
            }
        });
        flyAnimator.start();
    }
}
