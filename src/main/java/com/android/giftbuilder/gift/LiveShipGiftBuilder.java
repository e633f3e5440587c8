package com.android.giftbuilder.gift;

import android.animation.AnimatorSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.giftbuilder.R;

/**
 * 游轮: sails in from the right along the bottom of the screen, level, on the car's path timing.
 */
public class LiveShipGiftBuilder extends LiveFerrariGiftBuilder {

    public LiveShipGiftBuilder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_live_gift_ship;
    }

    @Override
    protected AnimatorSet buildPath(ImageView view) {
        return com.android.giftbuilder.common.GiftAnimationBuilder.buildGiftAnimation(view, Gravity.BOTTOM,
                0, getScreenWidth(), 180, null);
    }
}
