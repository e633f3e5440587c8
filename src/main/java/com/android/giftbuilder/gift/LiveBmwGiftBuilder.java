package com.android.giftbuilder.gift;

import android.view.ViewGroup;

import com.android.giftbuilder.R;

/**
 * 宝马: the car gift with its own image.
 */
public class LiveBmwGiftBuilder extends LiveFerrariGiftBuilder {

    public LiveBmwGiftBuilder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_live_gift_bmw;
    }
}
