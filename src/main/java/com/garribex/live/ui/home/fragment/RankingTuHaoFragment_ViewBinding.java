/*
 * Connects RankingTuHaoFragment's tab layout and view pager to the inflated layout and routes page
 * selection to the fragment's onPageSelected. It keeps the pager view and the listener it attached
 * so that unbind can detach that same listener. Once detached, a late page change can no longer
 * reach a fragment whose fields have been cleared.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class RankingTuHaoFragment_ViewBinding implements Unbinder {

    private RankingTuHaoFragment target;

    private View pageChangeView;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public RankingTuHaoFragment_ViewBinding(final RankingTuHaoFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MyTabLayout.class);
        View view;
        // One lookup serves both the field and the listener. The message string mentions both so
        // that a missing view names everything that depends on it.
        view = Utils.findRequiredView(source, R.id.mRankingVp, "field 'mRankingVp' and method 'onPageSelected'");
        target.mRankingVp = Utils.castView(view, R.id.mRankingVp, "field 'mRankingVp'", ViewPager.class);
        pageChangeView = view;
        // Only onPageSelected is forwarded. The scroll callbacks do nothing.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            
            @Override
            public void onPageSelected(int i) {
                target.onPageSelected(i);
            }
            
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        RankingTuHaoFragment target = this.target;
        // Calling unbind twice throws because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listener is removed through pageChangeView, since mRankingVp is nulled first and can
        // no longer be used.
        target.mTabLayout = null;
        target.mRankingVp = null;

        ((ViewPager) pageChangeView).removeOnPageChangeListener(pageChangeListener);
        // Clearing these leaves no reference to the pager in the binding after unbind.
        pageChangeListener = null;
        pageChangeView = null;
    }
}
