/*
 * Shows four tabbed pages, each a MineAnchorShopListFragment, in a pager driven by a
 * SmartTabLayout, plus two amount labels and an explain link. onCreate calls initView, which
 * registers the activity on the default EventBus and builds the pager; onDestroy unregisters it,
 * so the registration lasts as long as the activity. Amounts arrive as Coordinate events and are
 * written to the labels on the main thread, and tapping the explain text opens
 * IncomeExplainActivity.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.mine.fragment.MineAnchorShopListFragment;
import com.garribex.live.ui.mine.location.Coordinate;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnchorShopActivity extends BaseActivity {
    @BindView(R.id.tab_layout_my_anchor_shop_activity) SmartTabLayout mTabLayout;
    @BindView(R.id.vpShop) ViewPager mViewPager;
    @BindView(R.id.tvAccumulated) TextView tvAccumulated;
    @BindView(R.id.tvAvailable) TextView tvAvailable;
    @BindView(R.id.tvExlain) TextView tvExlain;

    private void initView() {
        titleBar.setTitle(R.string.title_my_anchor_shop);
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // object, so initView must run only once per instance.
        EventBus.getDefault().register(this);
        new FragmentPagerItems(this);
        // All four tabs use the same fragment class and differ only in their title resource; the
        // adapter creates each fragment from its class when the pager needs that page.
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter =
                new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(getSupportFragmentManager(),
                        FragmentPagerItems.with(this)
                        .add(R.string.tab_my_anchor_shop, MineAnchorShopListFragment.class)
                        .add(R.string.my_anchor_shop_text, MineAnchorShopListFragment.class)
                        .add(R.string.tab_my_anchor_shop_2, MineAnchorShopListFragment.class)
                        .add(R.string.tab_my_anchor_shop_3, MineAnchorShopListFragment.class)
                        .create());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Starts the screen with no extras; it needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAnchorShopActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_anchor_shop;
    }

    /**
     * Runs on the main thread because it writes to TextViews. The null check skips the update once
     * the binding has cleared the views. Latitude feeds the accumulated label and longitude the
     * available one, each passed through StringUtils.formatDecimal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorShopEvent(Coordinate event) {
        if (tvAccumulated != null) {
            tvAccumulated.setText(StringUtils.formatDecimal(event.latitude));
            tvAvailable.setText(StringUtils.formatDecimal(event.longitude));
        }
    }

    /**
     * Called by the debounced listener that the binding attaches to the explain text.
     */
    @OnClick public void onClickExlain() {
        IncomeExplainActivity.start(this);
    }
}
