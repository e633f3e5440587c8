// Stand-in for the SVGA player's SVGAImageView: steps the drawable's frames at the movie's frame
// rate and reports them to the callback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        stopAnimation(false);
        final SVGADrawable drawable = (SVGADrawable) getDrawable();
        final SVGAVideoEntity video = drawable.videoItem;
        // This stub plays the frames once and never calls onRepeat, whereas the real SVGAImageView
        // repeats forever by default (its loops value of 0) and reports each new pass through
        // onRepeat.
        animator = ValueAnimator.ofInt(0, Math.max(video.frames - 1, 0));
        animator.setDuration(video.frames * 1000L / Math.max(video.fps, 1));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = (Integer) animation.getAnimatedValue();
                if (frame != drawable.currentFrame) {
                    drawable.currentFrame = frame;
                    drawable.invalidateSelf();
                    if (callback != null) {
                        callback.onStep(frame, (frame + 1) / (double) video.frames);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /**
     * clear also drops the drawable's current frame, so nothing stays on screen.
     */
    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (clear && getDrawable() instanceof SVGADrawable) {
            ((SVGADrawable) getDrawable()).currentFrame = -1;
            getDrawable().invalidateSelf();
        }
    }
}
