/*
 * Wraps one GiftEntity, set by the constructor and read through getGift.
 */
package com.garribex.live.ui.trtc.event;

import com.garribex.live.ui.live.entity.GiftEntity;

public class GiftHolder {
    private GiftEntity gift;

    public GiftHolder(GiftEntity _gift) {
        gift = _gift;
    }

    public GiftEntity getGift() {
        return gift;
    }

}
