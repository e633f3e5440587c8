/*
 * Connects RankingDuanweiFragment's tab layout and ViewPager fields, forwards the pager's
 * page-selected callback, and hooks the rule button's debounced clicks to onViewClickRule. unbind
 * reverses each step.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class RankingDuanweiFragment_ViewBinding implements Unbinder {
    private RankingDuanweiFragment target;

    private View view2131297268;

    private ViewPager.OnPageChangeListener view2131297268OnPageChangeListener;

    private View view2131299675;

    public RankingDuanweiFragment_ViewBinding(final RankingDuanweiFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MyTabLayout.class);
        // The pager lookup supplies both the mRankingVp field and the page listener, so the view
        // is also stored in view2131297268.
        View view = Utils.findRequiredView(source, R.id.mRankingVp, "field 'mRankingVp' and method 'onPageSelected'");
        target.mRankingVp = Utils.castView(view, R.id.mRankingVp, "field 'mRankingVp'", ViewPager.class);
        view2131297268 = view;
        // Only onPageSelected is forwarded to the fragment; the scroll callbacks are empty.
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
        // The rule button is kept in view2131299675 so unbind can clear its listener.
        view2131299675 = Utils.findRequiredView(source, R.id.tv_view_click_rule, "method 'onViewClickRule'");
        // Debouncing drops taps that arrive before the previous one is handled, so a burst of taps
        // opens the rules screen only once.
        view2131299675.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickRule();
            }
        });
    }

    @Override
    public void unbind() {
        RankingDuanweiFragment target = this.target;
        // Throws if the bindings were already cleared, so unbind runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRankingVp = null;

        ((ViewPager) view2131297268).removeOnPageChangeListener(view2131297268OnPageChangeListener);
        // Removal used the stored listener instance; both references are then dropped.
        view2131297268OnPageChangeListener = null;
        view2131297268 = null;

        view2131299675.setOnClickListener(null);
        view2131299675 = null;
    }
}
