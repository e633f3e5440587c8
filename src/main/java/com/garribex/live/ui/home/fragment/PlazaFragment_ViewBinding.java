/*
 * Binds PlazaFragment's annotated fields to views in the inflated layout. Clicks on the
 * create-live, search and rank views are forwarded to the fragment's handler methods. The
 * constructor does all lookups and listener setup, and unbind undoes them by clearing each field
 * and listener. The clicked views are kept in fields so unbind can detach their listeners.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class PlazaFragment_ViewBinding implements Unbinder {
    private PlazaFragment target;

    private View rankView;
    private View searchView;
    private View createLiveView;

    public PlazaFragment_ViewBinding(final PlazaFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'root'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", MyTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
        target.plaza_bg = Utils.findRequiredViewAsType(source, R.id.plaza_bg, "field 'plaza_bg'", ImageView.class);
        target.whiteMask = Utils.findRequiredView(source, R.id.white_mask, "field 'whiteMask'");
        target.mConstellationPlaza = Utils.findRequiredView(source, R.id.mConstellationPlaza, "field 'mConstellationPlaza'");
        target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.mTvMessageCount, "field 'mTvMessageCount'", TextView.class);
        // One lookup serves both the field and the click handler, so its error text names both.
        view = Utils.findRequiredView(source, R.id.mIvCreateLive, "field 'mIvCreateLive' and method 'onClickCreateLive'");
        target.mIvCreateLive = Utils.castView(view, R.id.mIvCreateLive, "field 'mIvCreateLive'", ImageView.class);
        createLiveView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.lx_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvRank, "method 'onClickRank'");
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRank();
            }
        });
    }

    @Override
    public void unbind() {
        PlazaFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.plaza_bg = null;
        target.whiteMask = null;
        target.mConstellationPlaza = null;
        target.mTvMessageCount = null;
        target.mIvCreateLive = null;

        // Removing the listeners means the views no longer hold references back to the fragment.
        createLiveView.setOnClickListener(null);
        createLiveView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        rankView.setOnClickListener(null);
        rankView = null;
    }
}
