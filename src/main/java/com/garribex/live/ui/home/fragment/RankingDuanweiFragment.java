/*
 * Hosts a single ranking list of type "8" in a ViewPager with one fixed tab and refreshes it
 * whenever its page is selected. A rule button opens the ranking rules screen.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.ui.home.activity.HomeRankRuleActivity;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingDuanweiFragment extends BaseFragment {

    @BindView(R.id.mTabLayout)
    MyTabLayout mTabLayout;

    @BindView(R.id.mRankingVp)
    ViewPager mRankingVp;

    List<RankingChildFragment> childFragments;

    @OnPageChange(R.id.mRankingVp)
    void onPageSelected(int position) {
        // With only one page, position 0 is the only value that arrives, so this always refreshes
        // the single child.
        childFragments.get(position).refresh();
    }

    @OnClick()
    public void onViewClickRule() {
        HomeRankRuleActivity.start(getActivity());
    }

    @Override
    protected void onViewReady(View view) {
        childFragments = new ArrayList<>();
        childFragments.add(RankingChildFragment.newInstance("8"));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.ranking_upgrade));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, titles);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTabTextBgResId(R.drawable.shape_fansgroup_label_bg);
        mTabLayout.setTitle(titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_duanwei;
    }
}
