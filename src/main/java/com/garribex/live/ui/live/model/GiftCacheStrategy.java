/*
 * File cache for gift-list responses, built with null arguments and zero. Its protected
 * constructor limits creation to subclasses and this package.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.cache.FileCacheStrategy;
import com.garribex.live.ui.live.entity.GiftListContainer;

public class GiftCacheStrategy extends FileCacheStrategy<ResModel<GiftListContainer>> {
    protected GiftCacheStrategy() {
        super(null, null, 0);
    }
}
