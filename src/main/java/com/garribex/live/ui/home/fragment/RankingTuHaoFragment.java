/*
 * Shows three fixed tabs of RankingChildFragment, created with the codes "5", "1" and "7" in that
 * order. Each tab is titled from a string resource in the same order. The song-li ranking layout
 * is reused, so the same tab layout and pager ids are bound. The middle tab is marked selected at
 * start, and selecting any page refreshes its child.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingTuHaoFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.mRankingVp)
    ViewPager mRankingVp;

    List<RankingChildFragment> childFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_song_li;
    }

    @Override
    protected void initView(View view) {
        childFragments = new ArrayList<>();
        // List order is pager order, and the title list below must follow the same order.
        childFragments.add(RankingChildFragment.newInstance("5"));
        childFragments.add(RankingChildFragment.newInstance("1"));
        childFragments.add(RankingChildFragment.newInstance("7"));
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.tab_ranking_tu_hao_2));
        title.add(getString(R.string.ranking_tu_hao_text));
        title.add(getString(R.string.tab_ranking_tu_hao));
        // Fixed mode spreads the three tabs across the width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, title);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTabTextBgResId(R.drawable.tab_text_bg_res_id_ranking_tu_hao_fragment);
        mTabLayout.setTitle(title);
        // Index 1 is the second entry, the child created with "1".
        mTabLayout.setSelectedTab(1);
    }

    /**
     * position 0, 1 or 2 maps to the children in the order they were added in initView.
     */
    @OnPageChange(R.id.mRankingVp)
    void onPageSelected(int position) {
        childFragments.get(position).refresh();
    }

}
