/*
 * Hosts the live room's ranking tabs. It reads the owner's uuid from its arguments and builds a
 * ViewPager with a single LiveRoomGiftListFragment of type "1" under the fans-rank title. It then
 * links the custom tab layout to that pager. Child fragments are managed by the child fragment
 * manager, so they live and die with this fragment.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼榜／粉丝榜
 */
public class LiveRoomGiveRankFragment extends BaseFragment {

    /**
     * Same "f_uuid" key that LiveRoomGiftListFragment uses, though each fragment reads it from its
     * own argument bundle.
     */
    private static String uuidKey = "f_uuid";

    @BindView(R.id.tab_layout)
    MyTabLayout mTabLayout;
    @BindView(R.id.ranking_vp)
    ViewPager mRankingVp;

    List<Fragment> fragments;
    /**
     * Stays the empty string if the fragment has no arguments, and that empty uuid is then passed
     * to the child list.
     */
    private String uuid = "";

    public static LiveRoomGiveRankFragment newInstance(String uuid) {
        Bundle args = new Bundle();
        args.putString(uuidKey, uuid);
        LiveRoomGiveRankFragment fragment = new LiveRoomGiveRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_give_rank;
    }

    @Override
    protected void onInitView(View view) {
        if (getArguments() != null) {
            uuid = getArguments().getString(uuidKey);
        }
        fragments = new ArrayList<>();

        // Only one page is created, so the pager and tab layout each hold exactly one entry, and
        // the titles list is kept the same length as fragments.
        fragments.add(LiveRoomGiftListFragment.newInstance(uuid, "1"));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.fans_rank_new));

        mTabLayout.setTabMode(1);
        // Uses the child fragment manager so the list fragment is nested in this one rather than
        // added to the activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        mRankingVp.setAdapter(adapter);
        // The tab titles are given twice: through the pager adapter here and through setTitle on
        // the next line.
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTitle(titles);
        mTabLayout.setSelectedTab(0);
    }

    /**
     * Called through the generated binding's page listener each time a page is selected. The body
     * is empty, so selection triggers nothing here.
     */
    @OnPageChange(R.id.ranking_vp)
    void onPageSelected(int position) {
    }
}
