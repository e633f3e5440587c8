/*
 * Static helpers that drive a view's size, position and rotation from a progress value and then
 * animate them back. scaleViewSize and applyDepthEffect write layout and transform values directly
 * for each progress step, and animateResize eases height, width and translationX back to the given
 * originals. startRotation keeps its animator in a static field shared by all callers, so only the
 * latest rotation can be cancelled, which animateTranslationY does before moving the view.
 */
package com.garribex.live.widget.flexible;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import ui.effect.animation.interpolator.ResizeInterpolator;

public class FlexibleAnimator {
    /**
     * Holds only the most recently started rotation; an earlier one keeps running if startRotation
     * is called again.
     */
    private static ObjectAnimator rotateAnimator;

    /**
     * 对view设置无限循环的360度旋转动画
     * @param view 被操作的view
     */
    public static void startRotation(final View view){
        float start = view.getRotation();
        // Starts from the current angle so a restart does not jump, and each 1000 ms loop adds a
        // full turn.
        rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", start, start + 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * 对view进行模仿旋转的放大操作
     */
    public static void scaleViewSize(final View view, int originSize, int originWidth, int progress, int maxDrop){
        if (view == null) return;
        // Growth slows as progress rises: progress 100 gives 100^0.8 ≈ 39 px, which the next line
        // caps at maxDrop.
        int delta = (int)Math.pow(progress, 0.8);
        int newSize = Math.min(originSize + maxDrop, originSize + delta);
        // Width scales by the same ratio as height to keep the aspect; originSize 200, newSize 239
        // and originWidth 300 give 358.
        int newWidth = (int)(originWidth * (newSize * 1.0f / originSize));
        view.getLayoutParams().height = newSize;
        view.getLayoutParams().width = newWidth;
        int widthDelta = (newWidth - originWidth) / 2;
        // Shifts the view left by half the added width when the parent is null or not a
        // RelativeLayout; inside a RelativeLayout no shift is applied.
        view.setTranslationX(-(view.getParent() == null || !(view.getParent() instanceof RelativeLayout) ? widthDelta : 0));
        view.requestLayout();
    }

    /**
     * 对view进行向上移动和缓慢下坠的操作
     */
    public static void applyDepthEffect(final View view, int progress, int topPadding, int maxDrop) {
        if (view == null) return;
        // Progress 100 gives 100^0.9 ≈ 63; the drop is capped at maxDrop, but the rotation uses
        // the uncapped value in degrees.
        int animDrop = (int)Math.pow(progress, 0.9);
        view.setTranslationY(-topPadding + Math.min(maxDrop, animDrop));
        view.setRotation(animDrop);
        view.requestLayout();
    }

    /**
     * 缓慢的进行高度变化，回到原始的状态
     */
    public static void animateResize(final View view, int originSize, int originWidth) {
        if (view == null) return;
        // Starts from the current layout height, so it reverses whatever scaleViewSize left
        // behind.
        ValueAnimator sizeAnimator = ValueAnimator.ofInt(view.getLayoutParams().height, originSize);
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = val;
            }
        });

        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getLayoutParams().width, originWidth);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.getLayoutParams().width = val;
            }
        });
        ValueAnimator translateAnimator = ValueAnimator.ofInt((int) view.getTranslationX(), 0);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                view.setTranslationX(val);
                // Only this listener requests layout; the height and width listeners rely on it
                // because all three run together.
                view.requestLayout();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new ResizeInterpolator());
        // All three animators run in parallel for 100 ms, each using the set's interpolator.
        set.setDuration(100);
        set.play(sizeAnimator).with(widthAnimator).with(translateAnimator);
        set.start();
    }

    /**
     * 垂直移动；启动动画期间会停止操作旋转的动画
     */
    public static void animateTranslationY(final View view, int distance, Animator.AnimatorListener listener){
        if (rotateAnimator != null){
            rotateAnimator.cancel();
        }
        // Moves from the current offset to -distance, so a positive distance moves the view up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -distance);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(listener);
        animator.start();
    }

}
