/*
 * Shows two swipeable pages, a SpendFragment then a RechargeFragment, under a tab strip. onCreate
 * builds the fragments and titles in matching order, gives both lists to a TabFragmentAdapter on
 * the pager, and links the tab layout to that pager.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.mine.fragment.RechargeFragment;
import com.garribex.live.ui.mine.fragment.SpendFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc @我的钱包明细
 */

public class MyAccountDetailActivity extends BaseActivity {
    @BindView(R.id.act_my_account_detail_tab_layout) MyTabLayout mTabLayout;
    @BindView(R.id.act_my_account_detail_view_pager) ViewPager mViewPager;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order must match the title list: index 0 is the spend page with the first title, index 1
        // the recharge page with the second.
        List fragments = new ArrayList<>();
        fragments.add(new SpendFragment());
        fragments.add(new RechargeFragment());
        List<String> tabName = new ArrayList<>();
        tabName.add(getString(R.string.my_account_detail_text));
        tabName.add(getString(R.string.tab_my_account_detail));

        TabFragmentAdapter adapter =
                new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabName);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Reuses the title list given to the adapter, so the tabs show the same labels in the same
        // order.
        mTabLayout.setTitle(tabName);
    }


    @Override protected int getLayoutId() {
        return R.layout.activity_my_account_detail;
    }
}
