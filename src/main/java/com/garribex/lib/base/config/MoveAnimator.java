/*
 * Slides views by changing their translation over time, either toward a screen point measured from
 * each view's current on-screen location or along a fixed start-to-end offset. The two static
 * helpers wrap one MoveAnimator per view in an AnimatorSet and give each a random start delay.
 * They return the set unstarted, so the caller must call start().
 */
package com.garribex.lib.base.config;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.Random;

/**
 * Each instance owns one linear animator running from 0 to 1. On every frame it passes integer
 * offsets toward a target to ViewCompat.setTranslationX and setTranslationY.
 */
public class MoveAnimator {

    private ValueAnimator animator;

    /**
     * endPoint is in screen coordinates; the view must already be laid out, since its location is
     * read once here and the offset stays fixed for the whole run.
     */
    public MoveAnimator(View view, int[] endPoint, int duration) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        int[] buffer = new int[2];
        view.getLocationOnScreen(buffer);
        int dx = endPoint[0] - buffer[0];
        int dy = endPoint[1] - buffer[1];
        animator.setDuration(duration)
                .setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Translation is set absolutely each frame and truncated toward zero: from (100,
                // 200) to (400, 500), fraction 0.5 gives 150, 150.
                int mdx = (int) (fraction * dx);
                int mdy = (int) (fraction * dy);
                ViewCompat.setTranslationX(view, mdx);
                ViewCompat.setTranslationY(view, mdy);
            }
        });
    }

    public static AnimatorSet playFromPoints(List<View> viewList, int[] endPoint, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet.setInterpolator applies to every child when the set runs, replacing the
        // LinearInterpolator set in the constructor.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        Random r = new Random();
        for (View view : viewList) {
            MoveAnimator moveAnimator = new MoveAnimator(view, endPoint, duration);
            // nextInt() % 400 lies in -399..399, so the absolute value is a delay of 0 to 399 ms.
            int delay = Math.abs(r.nextInt() % 400);
            animatorSet.play(moveAnimator.getAnimator()).after(delay);
        }
        return animatorSet;
    }


    public static AnimatorSet playBetweenPoints(List<View> viewList, int[] startPoint, int[] endPoint, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        Random r = new Random();
        for (View view : viewList) {
            MoveAnimator moveAnimator = new MoveAnimator(view, startPoint, endPoint, duration);
            int delay = Math.abs(r.nextInt() % 400);
            animatorSet.play(moveAnimator.getAnimator()).after(delay);
        }
        return animatorSet;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    /**
     * The offset comes from the two given points, not from the view's location, so layout state
     * does not matter here.
     */
    public MoveAnimator(View view, int[] startPoint, int[] endPoint, int duration) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        int dx = endPoint[0] - startPoint[0];
        int dy = endPoint[1] - startPoint[1];
        animator.setDuration(duration)
                .setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int mdx = (int) (fraction * dx);
                int mdy = (int) (fraction * dy);
                ViewCompat.setTranslationX(view, mdx);
                ViewCompat.setTranslationY(view, mdy);
            }
        });
    }
}
