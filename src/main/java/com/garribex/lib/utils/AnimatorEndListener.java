package com.garribex.lib.utils;

import android.animation.AnimatorListenerAdapter;

/**
 * An Animator listener for the end alone.
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
