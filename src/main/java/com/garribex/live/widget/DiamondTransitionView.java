/*
 * Animates all of its inflated child views toward an end point over 1000 ms, using an AnimatorSet
 * built by MoveAnimator. The view stays INVISIBLE until a run starts. Each run cancels the
 * previous set, collects the current children, shows the view and starts the new set. When no
 * listener has been given, the end of a run hides the view again. A listener set through
 * setAnimListener replaces that hiding, so its owner decides visibility. Detaching from the window
 * cancels any run.
 */
package com.garribex.live.widget;

import com.galreren.live.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.garribex.lib.base.config.MoveAnimator;
import com.garribex.lib.utils.AnimatorEndListener;
import com.garribex.lib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 钻石移动动画的view
 */
public class DiamondTransitionView extends FrameLayout {

    private AnimatorSet animatorSet;
    private Animator.AnimatorListener animListener;

    public DiamondTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_diamond_transition, this, true);
        setVisibility(INVISIBLE);
    }

    /**
     * 停止动画
     */
    public void cancelAnimation() {
        if (animatorSet != null) {
            if (animatorSet.isRunning()) {
                // AnimatorSet.cancel also calls onAnimationEnd, so with the default listener a
                // cancelled run hides the view.
                animatorSet.cancel();
            }
            // Dropping the reference makes later cancel calls no-ops until a new run starts.
            animatorSet = null;
        }
    }

    /**
     * 执行默认点划到底部的动画
     */
    public void runDefaultAnimation() {
        // The end point is x 0 and y equal to the screen height in pixels.
        runAnimation(new int[]{0, DensityUtils.getScreenHeight(getContext())});
    }

    /**
     * 执行点划到参数[endPosition]位置的动画
     *
     * @param endPosition 最终位置的位置
     */
    public void runAnimation(int[] endPosition) {
        List<View> targetViews = new ArrayList<>();
        // Children are gathered on every call, so views added or removed since the last run are
        // included or left out.
        for (int i = 0; i < getChildCount(); i++) {
            targetViews.add(getChildAt(i));
        }
        // Cancelling first lets the old set's end callback run before the view is made visible
        // again further down.
        cancelAnimation();
        animatorSet = MoveAnimator.playFromPoints(targetViews,
                endPosition,
                1000);
        if (animListener != null) {
            // The same listener object is added to every new set, so it hears each run's events.
            animatorSet.addListener(animListener);
        } else {
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(INVISIBLE);
                }
            });
        }
        setVisibility(VISIBLE);
        animatorSet.start();
    }

    /**
     * 从[startPosition]位置滑动到[endPosition]位置的动画
     *
     * @param startPosition 动画起始位置
     * @param endPosition   动画最终位置
     */
    public void runAnimationFromTo(int[] startPosition, int[] endPosition) {
        List<View> targetViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            targetViews.add(getChildAt(i));
        }
        cancelAnimation();
        animatorSet = MoveAnimator.playBetweenPoints(targetViews,
                startPosition,
                endPosition,
                1000);
        if (animListener != null) {
            animatorSet.addListener(animListener);
        } else {
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(INVISIBLE);
                }
            });
        }
        setVisibility(VISIBLE);
        animatorSet.start();
    }

    /**
     * 从[startPosition]位置滑动到底部的动画(不设置滑动距离的话可以用此方法，效果跟{@link #runDefaultAnimation}一样，只不过这里可以设置开始位置)
     *
     * @param startPosition 动画起始位置
     */
    public void runAnimationFrom(int[] startPosition) {
        runAnimationFromTo(startPosition, new int[]{0, DensityUtils.getScreenHeight(getContext())});
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    public void setAnimListener(Animator.AnimatorListener animListener) {
        this.animListener = animListener;
    }

    /**
     * 这个方法的参数对应{@link FrameLayout.LayoutParams}中间['gravity']
     *
     * @param gravity FrameLayout.LayoutParams gravity
     */
    public void setDiamondGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets fresh WRAP_CONTENT params with only this gravity, which discards
            // margins set by setDiamondLocation.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
            getChildAt(i).setLayoutParams(layoutParams);
        }
    }

    /**
     * 钻石开始的位置，这里用[int[]]表示x,y坐标
     *
     * @param location [0]位置表示吧钻石的x坐标， [1]位置表示吧钻石的y坐标
     */
    public void setDiamondLocation(int[] location) {
        for (int i = 0; i < getChildCount(); i++) {
            // Clearing any translation means the child's place comes from the margins alone.
            // location needs at least two entries: x, then y, in pixels.
            ViewCompat.setTranslationX(getChildAt(i), 0f);
            ViewCompat.setTranslationY(getChildAt(i), 0f);
            // Fresh params carry no gravity, so a gravity set by setDiamondGravity is dropped.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(location[0], location[1], 0, 0);
            getChildAt(i).setLayoutParams(layoutParams);
        }
    }
}
