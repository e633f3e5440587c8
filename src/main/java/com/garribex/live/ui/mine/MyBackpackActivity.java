/*
 * Shows two tabbed pages, MinePropsFrg and MineMountFrg, in a pager under a white title bar that
 * also carries a WebPageAction. initView builds the fragment and title lists in matching order,
 * installs a TabFragmentAdapter on the pager, and gives the tab layout the same titles. The
 * isSwipeBackEnabled override turns swipe-back off for this screen.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.toolbar.WebPageAction;
import com.garribex.live.ui.mine.fragment.MineMountFrg;
import com.garribex.live.ui.mine.fragment.MinePropsFrg;
import com.garribex.live.widget.MyTabLayout;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class MyBackpackActivity extends BaseActivity {
    @BindView(R.id.act_my_backpack_tab_layout) MyTabLayout mTabLayout;
    @BindView(R.id.act_my_backpack_vp) ViewPager mViewPager;

    private void initView() {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        titleBar.addAction(new WebPageAction());

        // Index 0 is the props page with the first title and index 1 the mount page with the
        // second; both lists must keep the same length and order.
        List fragments = new ArrayList<>();
        fragments.add(new MinePropsFrg());
        fragments.add(new MineMountFrg());
        List<String> tabName = new ArrayList<>();
        tabName.add(getString(R.string.my_backpack_text));
        tabName.add(getString(R.string.tab_my_backpack));

        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabName));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTitle(tabName);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBackpackActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override protected boolean isSwipeBackEnabled() {
        return false;
    }
}
