/*
 * Hosts two CommunityFragment tabs, created with 1 and 2, under a styled tab layout, plus a
 * publish button that opens PublishActivity. The fragment registers on the default EventBus in
 * initView and unregisters in onDestroy. While registered, each HomeCommunityItemEntity event
 * makes the matching tab's child reload its list and brings that tab to the front.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThumpFragment extends BaseFragment {

    @BindView(R.id.tab_layout_thump_fragment)
    public MyTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    private TabFragmentAdapter adapter;
    private List<CommunityFragment> childFragments;
    private List<String> titles;

    @Override
    protected void initView(View view) {
        // Pairs with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        childFragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.tab_thump));
        titles.add(getString(R.string.thump_text));
        // Index 0 holds the child created with 1 and index 1 the child created with 2. The event
        // handler below depends on this order.
        childFragments.add(CommunityFragment.newInstance(1));
        childFragments.add(CommunityFragment.newInstance(2));
        adapter = new TabFragmentAdapter(getChildFragmentManager(), childFragments, titles);
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // The first color goes to the normal text color and the second to the selected text color
        // of the tab titles, both read from resources.
        mTabLayout.setTextColors(ContextCompat.getColor(getActivity(), R.color.textColorV1),ContextCompat.getColor(getActivity(), R.color.textColorV2));
        mTabLayout.setTabIndicatorRes(R.drawable.tab_indicator_res_thump_fragment);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTitle(titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thump;
    }

    /**
     * The no-argument overload is the click target the binding class calls; the one-argument
     * overload of the same name is the EventBus handler.
     */
    @OnClick(R.id.view_publish)
    public void onPublish() {
        startActivity(new Intent(getContext(), PublishActivity.class));
    }


    /**
     * Unregisters before the rest of teardown. mTabLayout is checked because it may already be
     * null by the time this runs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if(mTabLayout!=null){
            mTabLayout.detachViewPager();
        }
        super.onDestroy();
    }

    /**
     * MAIN mode delivers the event on the UI thread, which is needed here because it touches the
     * pager. Type "1" maps to index 0, and anything else, including "2" or null, maps to index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublish(HomeCommunityItemEntity entity) {
        int type = "1".equals(entity.getType()) ? 0 : 1;
        childFragments.get(type).reloadList();
        mViewPager.setCurrentItem(type);
    }

}
