/*
 * Hosts a tab bar and a view pager holding one share rank list page for the uuid passed in the
 * arguments. onInitView builds that single child fragment and its title, gives both to a
 * TabFragmentAdapter, and then links the tab layout to the pager.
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

public class LiveRoomShareRankFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read back in onInitView.
     */
    private static String ARG_UUID = "f_uuid";

    public static LiveRoomShareRankFragment newInstance(String uuid) {
        Bundle args = new Bundle();
            args.putString(ARG_UUID,uuid);
        LiveRoomShareRankFragment fragment = new LiveRoomShareRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String uuid;
    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_room_share_rank;
    }

    @BindView(R.id.tab_layout)
    MyTabLayout mTabLayout;
    @BindView(R.id.vp_ranking)
    ViewPager mRankingVp;
    List<Fragment> fragments;

    @Override
    protected void onInitView(View view) {
        //获取uuid
        if (getArguments() != null) {
            // Without arguments, uuid stays null and is passed on as null to the list page.
            uuid = getArguments().getString(ARG_UUID);
        }
        fragments = new ArrayList<>();
        fragments.add(LiveRoomShareRankListFragment.newInstance(uuid));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.last_ten_ranking));
        mTabLayout.setTabMode(1);
        // The child fragment manager makes the page fragment belong to this fragment rather than
        // to the activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        mRankingVp.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mRankingVp);
        mTabLayout.setTitle(titles);
    }

    @OnPageChange
    void onPageSelected(int i) {

    }
}
