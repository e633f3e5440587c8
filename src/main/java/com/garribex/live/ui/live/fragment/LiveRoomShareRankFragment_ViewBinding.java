/*
 * Binds the tab layout and ranking pager of LiveRoomShareRankFragment by id. It registers a page
 * change listener that forwards each selected page index to the fragment's onPageSelected and
 * ignores scroll events. unbind nulls the fragment fields, removes that listener, and throws if it
 * is called a second time.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class LiveRoomShareRankFragment_ViewBinding implements Unbinder {
    private LiveRoomShareRankFragment target;

    public LiveRoomShareRankFragment_ViewBinding(LiveRoomShareRankFragment target,
                                                 View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MyTabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.vp_ranking, "field 'mRankingVp' and method 'onPageSelected'");
        target.mRankingVp = Utils.castView(view, R.id.vp_ranking, "field 'mRankingVp'", ViewPager.class);
        // The pager view and its listener are kept here because unbind removes the listener after
        // the fragment's mRankingVp field is already null.
        pageView = view;
        // Only onPageSelected is forwarded; the interface requires the two scroll callbacks, and
        // they are left empty.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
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
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        LiveRoomShareRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRankingVp = null;

        ((ViewPager) pageView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        pageView = null;
    }

    private View pageView;
    private ViewPager.OnPageChangeListener pageChangeListener;
}
