/*
 * Connects RankingCharmFragment's tab layout and ViewPager fields to the source view and forwards
 * the pager's page-selected callback to the fragment's onPageSelected. unbind clears the fields
 * and detaches the listener.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class RankingCharmFragment_ViewBinding implements Unbinder {
    private RankingCharmFragment target;

    private View view2131297268;

    private ViewPager.OnPageChangeListener view2131297268OnPageChangeListener;

    public RankingCharmFragment_ViewBinding(final RankingCharmFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MyTabLayout.class);
        // A single lookup supplies both the mRankingVp field and the page listener, so the view is
        // also kept in view2131297268 for removal later.
        View view = Utils.findRequiredView(source, R.id.mRankingVp, "field 'mRankingVp' and method 'onPageSelected'");
        target.mRankingVp = Utils.castView(view, R.id.mRankingVp, "field 'mRankingVp'", ViewPager.class);
        view2131297268 = view;
        // Only onPageSelected is forwarded; the scroll and scroll-state callbacks are left empty.
        view2131297268OnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(view2131297268OnPageChangeListener);
    }

    @Override
    public void unbind() {
        RankingCharmFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRankingVp = null;

        ((ViewPager) view2131297268).removeOnPageChangeListener(view2131297268OnPageChangeListener);
        // The listener was kept in a field because removal needs the same instance; both
        // references are dropped once it is detached.
        view2131297268OnPageChangeListener = null;
        view2131297268 = null;
    }
}
