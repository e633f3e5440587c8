/*
 * Plays frames by posting one Runnable to the ImageView; each run shows a frame and reposts itself
 * after duration ms. start resets the index and runs the first frame at once. stop and release
 * remove the pending post, and the running flag and the nulled view halt a run that is already
 * queued. The listener hears at start, at each wrap back to frame 0, and at the end of a one-shot
 * run.
 */
package com.garribex.lib.widget;

import android.content.res.TypedArray;
import android.widget.ImageView;

/**
 * Plays the drawables of an array resource in an ImageView, one frame each duration ms, once or
 * in a loop.
 */
public class FrameAnimation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }

    private ImageView imageView;
    private final int[] frames;
    private final int duration;
    private final boolean loop;
    private AnimationListener listener;
    private int index;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // A run queued before stop or release returns here without touching the view.
            if (!running || imageView == null) {
                return;
            }
            // With 3 frames the runs show frames 0, 1 and 2, and the fourth run finds index 3. So
            // a one-shot animation ends only after its last frame has shown for a full duration.
            if (index == frames.length) {
                if (!loop) {
                    running = false;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    return;
                }
                index = 0;
                if (listener != null) {
                    listener.onAnimationRepeat();
                }
            }
            imageView.setImageResource(frames[index++]);
            imageView.postDelayed(this, duration);
        }
    };

    public FrameAnimation(ImageView imageView, int arrayRes, int duration, boolean loop) {
        this.imageView = imageView;
        this.duration = duration;
        this.loop = loop;
        TypedArray array = imageView.getResources().obtainTypedArray(arrayRes);
        frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            // An entry that is not a resource reads as 0.
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (imageView == null || frames.length == 0) {
            return;
        }
        // Clears any pending post, so a restart never leaves two chains running.
        stop();
        running = true;
        index = 0;
        if (listener != null) {
            listener.onAnimationStart();
        }
        next.run();
    }

    public void stop() {
        running = false;
        if (imageView != null) {
            imageView.removeCallbacks(next);
        }
    }

    /** Stops and lets go of the view. */
    public void release() {
        stop();
        imageView = null;
    }

    public void recycle() {
        release();
    }
}
