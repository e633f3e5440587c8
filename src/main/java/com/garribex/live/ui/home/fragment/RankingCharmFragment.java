/*
 * Hosts three ranking lists in a ViewPager with fixed tabs, one RankingChildFragment per rank
 * type, and refreshes a list each time its page is selected.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingCharmFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    MyTabLayout mTabLayout;

    @BindView(R.id.mRankingVp)
    ViewPager mRankingVp;

    List<RankingChildFragment> childFragments;

    @OnPageChange(R.id.mRankingVp)
    void onPageSelected(int position) {
        // The index follows the order of childFragments: selecting page 2 refreshes the child
        // created with type "6". A child whose loader does not exist yet ignores the call.
        childFragments.get(position).refresh();
    }

    @Override
    protected void onViewReady(View view) {
        childFragments = new ArrayList<>();
        // Types and titles are added in the same order so each tab label matches its page; the
        // first entry is type "4" under the duanwei title.
        childFragments.add(RankingChildFragment.newInstance("4"));
        childFragments.add(RankingChildFragment.newInstance("0"));
        childFragments.add(RankingChildFragment.newInstance("6"));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.ranking_duanwei_title));
        titles.add(getString(R.string.ranking_meili_title));
        titles.add(getString(R.string.ranking_charm_title));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, titles);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTitle(titles);
        // The index 1 refers to the second title added above.
        mTabLayout.setSelectedTab(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_grifts;
    }
}
