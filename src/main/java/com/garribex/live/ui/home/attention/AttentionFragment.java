/*
 * Hosts a two-tab pager: the first tab lists followed users through MyAttentionFragment and the
 * second shows dynamic info through MyDynamicInfoFragment. When the view is created, it builds the
 * tab titles and page fragments in matching order, hands them to a TabFragmentAdapter and links
 * the custom tab layout to the pager.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.tab_layout_attention)
    MyTabLayout tabLayoutAttention;
    @BindView(R.id.vp_attention_content)
    ViewPager vpAttentionContent;

    private List<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    private void initView() {
        // A zero height hides the stock indicator; the drawable set next replaces it.
        tabLayoutAttention.setSelectedTabIndicatorHeight(0);
        tabLayoutAttention.setTabIndicatorRes(R.drawable.layer_attention_tab_indicator);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.attention));
        tabs.add(getString(R.string.dynamic_info));

        fragments = new ArrayList<>(2);
        fragments.add(new MyAttentionFragment());
        fragments.add(new MyDynamicInfoFragment());
        // The child fragment manager ties the pages to this fragment. The fragments and tabs lists
        // must keep the same index order, since index 0 pairs with title 0.
        vpAttentionContent.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments, tabs));

        tabLayoutAttention.setupWithViewPager(vpAttentionContent);
        tabLayoutAttention.setTitle(tabs);
    }

    @Override
    protected void onViewCreated(View view) {
        initView();
    }
}
