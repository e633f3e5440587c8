/*
 * Callback reporting a gift load: a success flag, the gifts, and an error text.
 */
package com.garribex.live.ui.live.view;

import com.garribex.live.ui.live.entity.GiftEntity;

import java.util.List;

public interface GiftCallback {
    void onGiftsLoaded(boolean success, List<GiftEntity> gifts, String error);

}
