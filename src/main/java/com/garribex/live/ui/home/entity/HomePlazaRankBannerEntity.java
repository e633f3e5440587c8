/*
 * A list row with no fields whose only behavior is reporting item type 5, so its layout is chosen
 * by that code alone.
 */
package com.garribex.live.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomePlazaRankBannerEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        // Fixed code 5 for this row.
        return 5;
    }
}
