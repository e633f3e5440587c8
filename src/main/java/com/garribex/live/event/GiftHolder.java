/*
 * Wraps one GiftEntity reference, given at construction and returned unchanged by getGift; a null
 * argument is stored as is.
 */
package com.garribex.live.event;

import com.garribex.live.ui.live.entity.GiftEntity;

public class GiftHolder {
    GiftEntity gift;
    public GiftHolder(GiftEntity g){
        gift = g;
    }

    public GiftEntity getGift() {
        return gift;
    }
}
