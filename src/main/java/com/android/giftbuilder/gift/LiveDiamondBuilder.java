/*
 * Plays the diamond gift as a frame-by-frame animation in one ImageView. Each start builds a
 * FrameAnimation from the diamond_anim array when none exists and starts it if the view is hidden.
 * The animation's own end callback, onAnimationEnd, onAnimationCancel and onDestroy all lead to
 * frameAnimationEnd, which stops, recycles and drops the animation, then hides the view, so the
 * next start builds a fresh one.
 */
package com.android.giftbuilder.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.garribex.lib.widget.FrameAnimation;

public class LiveDiamondBuilder extends LiveGiftBaseBuilder {

    ImageView ivDiamond;
    private FrameAnimation frameDiamondAnimation;

    public LiveDiamondBuilder(ViewGroup parent) {
        super(parent,3720);
    }


    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_diamond);
        ivDiamond = findViewById(R.id.live_gift_diamond_iv);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        showDiamond();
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

    private void showDiamond() {
        if (frameDiamondAnimation == null) {
            frameDiamondAnimation = new FrameAnimation(ivDiamond, R.array.diamond_anim, 40, false);
            frameDiamondAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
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
        // Starting only from the hidden state keeps a second start from restarting a diamond that
        // is still playing.
        if (ivDiamond.getVisibility() == View.GONE) {
            frameDiamondAnimation.start();
            ivDiamond.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frameAnimationEnd();
    }

    /**
     * Can be called repeatedly: after the first call the field is null, so later calls only clear
     * the background and hide the view.
     */
    private void frameAnimationEnd() {
        if (frameDiamondAnimation != null) {
            frameDiamondAnimation.stop();
            frameDiamondAnimation.recycle();
            frameDiamondAnimation = null;
        }

        // Clears any background drawable left on the view before hiding it.
        ivDiamond.setBackgroundResource(0);
        ivDiamond.setVisibility(View.GONE);

    }
}
