/*
 * Widens a horizontal LinearLayout from its measured width to two thirds of the screen and back
 * again by rewriting its layout width on every animation frame. Two animators share startWidth and
 * targetWidth and are combined in animatorSet with playTogether. The shrink animator waits 3000
 * ms, so the expand runs first and the shrink follows. onMeasure fills startWidth from the first
 * measure that reports a nonzero width, and animatorListener is told when the shrink ends.
 */
package com.garribex.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garribex.lib.utils.AnimatorEndListener;
import com.garribex.lib.utils.DensityUtils;

/**
 * @ClassName :    ScaleXLayout
 * @Description : 用于横向展开内容的ViewGroup
 */
public class ScaleXLayout extends LinearLayout {

    //记录测量后得到的View的宽度
    int startWidth = 0;

    //View目标宽度
    int targetWidth = 0;

    //用于组合缩小、放大动画的动画集
    AnimatorSet animatorSet;

    //外部动画监听
    AnimatorEndListener animatorListener;


    public ScaleXLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before the first measure pass getMeasuredWidth returns 0, so startWidth is normally
        // filled later in onMeasure.
        startWidth = getMeasuredWidth();

        // Integer math: a 1080 px screen gives 1080 * 2 / 3 = 720 px.
        targetWidth = DensityUtils.getScreenWidth(getContext()) * 2 / 3;
        //初始化组合动画，先放大再缩小
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(createExpandAnimator(),createShrinkAnimator());
    }

    //生成缩小动画
    private ValueAnimator createShrinkAnimator() {
        // Animating SCALE_X to 1.0f leaves an unscaled view unchanged; the visible width change
        // comes from the update listener.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(ScaleXLayout.this, View.SCALE_X, 1.0f);
        valueAnimator.setDuration(1000);
        // Starts 3000 ms after the set starts; the expand lasts 1000 ms, so the full width stays
        // on screen for 2000 ms.
        valueAnimator.setStartDelay(3000);
        //动画执行过程中逐步变化宽度
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = animation.getAnimatedFraction();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Interpolates from targetWidth down to startWidth: with a start of 200 and a
                // target of 720, fraction 0.25 gives 720 - 520 * 0.25 = 590.
                int currentWidth = (int) (targetWidth - (targetWidth - startWidth) * ratio);
                layoutParams.width = currentWidth;
                setLayoutParams(layoutParams);
            }
        });
        // Only the shrink forwards its end to animatorListener, so callers hear once, after the
        // later of the two animations.
        valueAnimator.addListener(new AnimatorEndListener(){
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animator);
                }
            }
        });
        return valueAnimator;
    }

    //生成放大动画
    private ValueAnimator createExpandAnimator() {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(ScaleXLayout.this, View.SCALE_X, 1.0f);
        valueAnimator.setDuration(1000);
        //动画执行过程中逐步变化宽度
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = animation.getAnimatedFraction();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Interpolates upward: with a start of 200 and a target of 720, fraction 0.5 gives
                // 200 + 260 = 460.
                int currentWidth = (int) (startWidth + (targetWidth - startWidth) * ratio);
                layoutParams.width = currentWidth;
                setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps only the first nonzero measured width; later measures during animation would
        // otherwise replace the base that the shrink returns to.
        if (startWidth == 0) {
            startWidth = getMeasuredWidth();
        }
    }
}
