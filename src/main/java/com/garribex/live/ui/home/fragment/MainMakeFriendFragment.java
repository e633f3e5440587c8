package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen's make-friend tab: the recommended users and the nearby (同城) list, one page
 * each. The pager tells each page when it is shown (setUserVisibleHint), which the nearby list
 * waits for before it loads.
 */
public class MainMakeFriendFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_make_friend;
    }

    @Override
    protected void initView(View view) {
        MyTabLayout tabLayout = view.findViewById(R.id.mTabLayout);
        ViewPager viewPager = view.findViewById(R.id.mViewPager);
        List<String> titles = Arrays.asList("推荐", "同城");
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(),
                Arrays.asList(MainMakeFriendRecommendFragment.newInstance(), NearByMakeFriendFragment.newInstance()), titles));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTitle(titles);
    }
}
