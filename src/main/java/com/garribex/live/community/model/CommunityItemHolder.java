/*
 * A mutable wrapper whose public field holds one community item.
 */
package com.garribex.live.community.model;

import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

public class CommunityItemHolder {
    public HomeCommunityItemEntity item;
}
