/*
 * Shows two gift-record lists in tabs: a view pager holds two GetGiftFragment instances created
 * with types "0" and "1", and the tab layout is tied to the pager and then given its titles. start
 * launches the screen from any Context with no extras.
 */
package com.garribex.live.ui.mine.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.ui.mine.adapter.MinePagerAdapter;
import com.garribex.live.ui.mine.fragment.GetGiftFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.Arrays;

public class GiftDetailActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    MyTabLayout myTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void start(Context context){
        Intent intent = new Intent(context, GiftDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pager index 0 holds type "0" and index 1 holds type "1"; the title list below follows
        // the same order, so reordering one means reordering the other.
        viewPager.setAdapter(new MinePagerAdapter(getSupportFragmentManager(), Arrays.asList(GetGiftFragment.newInstance("0"), GetGiftFragment.newInstance("1"))));
        // Titles are set after the pager is attached. Both bound fields must already be set when
        // super.onCreate returns, because they are used right after it.
        myTabLayout.setupWithViewPager(viewPager);
        myTabLayout.setTitle(Arrays.asList("收礼明细", "送礼明细"));
    }
}
