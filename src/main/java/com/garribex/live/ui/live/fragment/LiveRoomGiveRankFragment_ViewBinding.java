/*
 * Binds the rank fragment's tab layout and ViewPager, and registers a page-change listener that
 * forwards page selections to the fragment. unbind clears the fields and removes that listener; a
 * second call throws.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

@SuppressWarnings("all")
public class LiveRoomGiveRankFragment_ViewBinding implements Unbinder {
    private LiveRoomGiveRankFragment target;

    /**
     * Keeps the pager so unbind can still reach it after the fragment's mRankingVp field has been
     * nulled.
     */
    private View view;

    /**
     * Despite its name, this slot holds the page-change listener, not a view. It is kept so the
     * same instance can be removed later.
     */
    private ViewPager.OnPageChangeListener view2;

    public LiveRoomGiveRankFragment_ViewBinding(final LiveRoomGiveRankFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MyTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ranking_vp, "field 'mRankingVp' and method 'onPageSelected'");
        target.mRankingVp = Utils.castView(view, R.id.ranking_vp, "field 'mRankingVp'", ViewPager.class);
        // Only onPageSelected is forwarded; scroll-state and scroll-offset callbacks are left
        // empty.
        view2 = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(view2);
    }

    @Override
    public void unbind() {
        LiveRoomGiveRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTabLayout = null;
        // The fragment's fields are cleared first. The listener removal below works through this
        // binder's own view reference instead.
        target.mRankingVp = null;

        ((ViewPager) view).removeOnPageChangeListener(view2);
        view2 = null;
        view = null;
    }
}
