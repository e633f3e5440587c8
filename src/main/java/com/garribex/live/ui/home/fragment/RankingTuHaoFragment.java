package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed ranking tabs. The argument passed to each child lines up by index with its title.
 */
public class RankingTuHaoFragment extends BaseFragment {


    @BindView(2131297267)
    MyTabLayout mTabLayout;
    @BindView(2131297268)
    ViewPager mRankingVp;

    List<RankingChildFragment> childFragments;

    @Override
    protected int getLayoutId() {
        return 2131493305;
    }

    @Override
    protected void initView(View view) {
        childFragments = new ArrayList<>();
        childFragments.add(RankingChildFragment.newInstance("5"));
        childFragments.add(RankingChildFragment.newInstance("1"));
        childFragments.add(RankingChildFragment.newInstance("7"));
        List<String> title = new ArrayList<>();
        title.add(getString(2131756707));
        title.add(getString(2131755757));
        title.add(getString(2131755286));
        mTabLayout.setTabMode(1);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, title);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTabTextBgResId(2131232116);
        mTabLayout.setTitle(title);
        // The second tab, the child created with "1", is the one selected first.
        mTabLayout.setSelectedTab(1);
    }

    /**
     * position matches the order children were added: 0 is "5", 1 is "1", 2 is "7".
     */
    @OnPageChange(2131297268)
    void onPageSelected(int position) {
        childFragments.get(position).refresh();
    }

}
