package com.garribex.lib.widget.banner;

import java.util.List;

/**
 * A BaseBannerAdapter of list items, as a VerticalBannerView turns them.
 */
public abstract class BaseItemBannerAdapter<T> extends BaseBannerAdapter<T> {

    public BaseItemBannerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
