/*
 * Floats hearts up over the layout. Each addHeart call builds a new ImageView, pins it to the
 * bottom centre and starts a property animation. The animation lifts the heart by four fifths of
 * the layout's height, shifts it sideways at random and fades it out. The end listener then
 * removes the view, so finished hearts do not pile up as children.
 */
package com.garribex.lib.widget.heartView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garribex.lib.widget.R;

import java.util.Random;

/**
 * The room's likes: each addHeart floats a heart up from the bottom, drifting aside and fading.
 */
public class HeartLayout extends FrameLayout {
    /**
     * One generator shared by every heart for its drift and its duration.
     */
    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // Colour 0 skips the tint, and the same drawable serves as both heart and border.
        addHeart(0, R.drawable.ic_heart, R.drawable.ic_heart);
    }

    /** A heart of heartResId tinted with color (0 keeps its own), over its untinted border. */
    public void addHeart(int color, int heartResId, int borderResId) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(heartResId);
        heart.setBackgroundResource(borderResId);
        if (color != 0) {
            heart.setColorFilter(color);
        }
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Before the first layout getHeight() is 0; the floor of 1 keeps the rise from being zero.
        int height = Math.max(getHeight(), 1);
        // Drift is (nextFloat - 0.5) times width / 3, so on a 300 px wide layout it falls in
        // -50..50 px; the duration is 2000 to 2999 ms.
        heart.animate()
                .translationY(-height * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * getWidth() / 3)
                .alpha(0f)
                .setDuration(2000 + random.nextInt(1000))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                });
    }
}
