/*
 * Turns the inherited banner vertical by setting a vertical layout manager on the pager after the
 * parent's setup, and hides the indicator.
 */
package com.garribex.lib.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A BannerView whose pages move up, with no dots.
 */
public class VerticalBannerView extends BannerView {

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        // Set after super.initViews, so it takes the place of any manager set during the parent's
        // setup.
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        indicator.setVisibility(GONE);
    }
}
