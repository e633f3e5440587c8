package com.garribex.lib.utils;

import android.view.animation.Animation;

/**
 * An Animation listener whose callbacks do nothing until overridden.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
