/*
 * Carries one HomeCommunityItemEntity fixed at construction; with no setter, the reference cannot
 * be replaced afterwards.
 */
package com.garribex.live.dicegame.event;

import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

public class CommunityItemHolder {

    private HomeCommunityItemEntity item;

    public CommunityItemHolder(HomeCommunityItemEntity item) {
        this.item = item;
    }

    public HomeCommunityItemEntity getItem() {
        return item;
    }
}
