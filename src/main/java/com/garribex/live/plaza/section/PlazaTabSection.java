/*
 * Links the plaza header's look to scroll and pull events arriving over EventBus. It registers in
 * the constructor, so release must be called to unregister. Activation restyles the tab layout,
 * resets the mask margin and recomputes headerOffset once views are laid out. IntHolder scroll
 * offsets then slide the white mask upward, capped at headerOffset. FloatHolder pull positions
 * stretch the background and shift the mask down from its last scroll margin.
 */
package com.garribex.live.plaza.section;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.dicegame.event.FloatHolder;
import com.garribex.live.dicegame.event.IntHolder;
import com.garribex.live.ui.home.fragment.PlazaFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 处理TabLayout滚动逻辑
 */
public class PlazaTabSection implements PlazaSection {

    /**
     * The fragment's views are read directly in both event handlers and must exist whenever events
     * arrive.
     */
    PlazaFragment fragment;
    /**
     * 头部TabLayout滚动偏移理论上的距离
     */
    int headerOffset;
    /**
     * 用于记录上次刷新时记录的便宜量
     */
    int whiteMaskMargin;

    public PlazaTabSection(PlazaFragment fragment) {
        this.fragment = fragment;
        EventBus.getDefault().register(this);
    }

    private void postOffsetUpdate() {
        // Combined with the post on plaza_bg in onActivated, this defers the computation until
        // after layout; otherwise getHeight would return 0.
        fragment.mTabLayout.post(() ->
                this.computeHeaderOffset());
    }

    private void computeHeaderOffset() {

        // headerOffset is the background height minus 52dp and the tab height. Example: 600px
        // background, 52dp = 156px at density 3, 120px tabs gives 600 - 276 = 324.
        int offset = DensityUtils.dp2px(LiveApplication.getInstance(), 52) + fragment.mTabLayout.getHeight();
        headerOffset = fragment.plaza_bg.getHeight() - offset;

    }

    @Override
    public void onActivated(boolean activated) {

        if (!activated) {
            return;
        }

        fragment.mTabLayout.setTabIndicatorRes(R.drawable.tab_select_indicator);
        fragment.mTabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

        // The pages are switched to 1, then 2, then 0, so the pager ends on the first page.
        fragment.mViewPager.setCurrentItem(1);
        fragment.mViewPager.setCurrentItem(2);
        fragment.mViewPager.setCurrentItem(0);

        // Clears the stored margin so pull events start from an unscrolled mask.
        whiteMaskMargin = 0;
        fragment.plaza_bg.post(() -> this.postOffsetUpdate());
    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IntHolder value) {
        // The three checks run in order. With headerOffset 324: a value of 400 gives -324; 100
        // gives -100; -20 first gets 20 from the second check, then 0 from the third. A value
        // equal to 324 changes nothing.
        if (value.value > headerOffset) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.whiteMask.getLayoutParams();
            lp.topMargin = -headerOffset;
            fragment.whiteMask.setLayoutParams(lp);
            whiteMaskMargin = lp.topMargin;
        }
        if (value.value < headerOffset) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.whiteMask.getLayoutParams();
            lp.topMargin = -value.value;
            fragment.whiteMask.setLayoutParams(lp);
            whiteMaskMargin = lp.topMargin;
        }
        if (value.value < 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.whiteMask.getLayoutParams();
            lp.topMargin = 0;
            fragment.whiteMask.setLayoutParams(lp);
            whiteMaskMargin = lp.topMargin;
        }
    }

    @Subscribe
    public void onEvent(FloatHolder value) {

        // A pull of 100 scales the background to 1.1. The mask margin is the last scroll margin
        // plus the pull, e.g. -100 + 50 = -50.
        fragment.plaza_bg.setScaleY(value.value / 1000.0f + 1.0f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.whiteMask.getLayoutParams();
        lp.topMargin = (int) (whiteMaskMargin + value.value);
        fragment.whiteMask.setLayoutParams(lp);
    }

}
