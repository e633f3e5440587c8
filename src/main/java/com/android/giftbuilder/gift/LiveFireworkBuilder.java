/*
 * Plays the firework gift as a frame-by-frame animation in one ImageView. A FrameAnimation is
 * built from the firework_anim array when the field is null and is started only while the view is
 * hidden. Whichever comes first of the animation's own end callback, onAnimationEnd,
 * onAnimationCancel or onDestroy runs frameAnimationEnd, which stops and recycles the animation,
 * nulls the field and hides the view; a later start therefore creates a new one.
 */
package com.android.giftbuilder.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.garribex.lib.widget.FrameAnimation;

public class LiveFireworkBuilder extends LiveGiftBaseBuilder {

    ImageView ivFirework;
    private FrameAnimation frameFireworkAnimation;

    public LiveFireworkBuilder(ViewGroup parent) {
        super(parent,3720);
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_firework);
        ivFirework = findViewById(R.id.live_gift_firework_iv);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        showFirework();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        frameAnimationEnd();
    }


    @Override
    protected void onAnimationCancel() {
        super.onAnimationCancel();
        frameAnimationEnd();
    }

    private void showFirework() {
        if (frameFireworkAnimation == null) {
            frameFireworkAnimation = new FrameAnimation(ivFirework, R.array.firework_anim, 40, false);
            frameFireworkAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    frameAnimationEnd();
                }

                @Override
                public void onAnimationRepeat() {

                }
            });
        }
        // The visibility check stops a repeated start from relaunching the firework while it is
        // still on screen.
        if (ivFirework.getVisibility() == View.GONE) {
            frameFireworkAnimation.start();
            ivFirework.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frameAnimationEnd();
    }

    /**
     * The null check makes extra calls harmless repeats: once the animation is released, later
     * calls only clear the background and hide the view.
     */
    private void frameAnimationEnd() {
        if (frameFireworkAnimation != null) {
            frameFireworkAnimation.stop();
            frameFireworkAnimation.recycle();
            frameFireworkAnimation = null;
        }

        // Drops any background drawable still set on the view, then hides it.
        ivFirework.setBackgroundResource(0);
        ivFirework.setVisibility(View.GONE);

    }
}
