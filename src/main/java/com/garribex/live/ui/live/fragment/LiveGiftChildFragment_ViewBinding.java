/*
 * Binds LiveGiftChildFragment's pager and indicator fields to views in the inflated layout, and
 * clears them in unbind, which may run only once.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.banner.IndicatorView;
import com.garribex.live.R;

public class LiveGiftChildFragment_ViewBinding implements Unbinder {
    private LiveGiftChildFragment target;

    /**
     * Each lookup fails if its id is missing from source.
     */
    public LiveGiftChildFragment_ViewBinding(final LiveGiftChildFragment target, View source) {
        this.target = target;

        target.vpGift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vpGift'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    }

    @Override
    public void unbind() {
        LiveGiftChildFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGift = null;
        target.indicatorView = null;
    }
}
