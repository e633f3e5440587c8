/*
 * Ranking screen with three tabs whose positions map, by index, to tabKeys and to a title list.
 * Selecting a tab, or landing on the tab chosen from the launch Intent, shows that key's ranking
 * fragment in the container and makes only that key's header background visible. Fragments are
 * created on first use and reused from fragmentCache afterwards. Launching without a recognised
 * key opens the charm tab.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.ui.home.fragment.RankingCharmFragment;
import com.garribex.live.ui.home.fragment.RankingDuanweiFragment;
import com.garribex.live.ui.home.fragment.RankingTuHaoFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行页
 */
public class RankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    MyTabLayout mTabLayout;
    @BindView(R.id.image_head_bg_duanwei)
    View mImageHeadBgDuanwei;
    @BindView(R.id.image_head_bg_star)
    View mImageHeadBgStar;
    @BindView(R.id.image_head_bg_tu_hao)
    View mImageHeadBgTuHao;

    /**
     * Order must match the tabs added in initView: position 0 is tuhao, 1 charm, 2 duanwei, since
     * tab positions index this array directly.
     */
    private static final String[] tabKeys = new String[]{"tuhao", "charm", "duanwei"};
    /**
     * Holds one fragment per key, so switching back to a tab reuses the instance made the first
     * time.
     */
    private Map<String, Fragment> fragmentCache = new HashMap<>();
    
    public static void launch(Context context) {
        final Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    /**
     * The key must be one of tabKeys to take effect; anything else opens the default charm tab.
     */
    public static void launchWithTab(Context context, String key) {
        final Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("key_intent_data_1", key);
        context.startActivity(intent);
    }

    /**
     * Looks the key up in the cache and builds the matching fragment only on a miss, then hands
     * it, the container id, the key and all tab keys to FragmentSwitcher.
     */
    private void showTab(String key) {
        Fragment fragment = fragmentCache.get(key);
        if (fragment == null) {
            switch (key) {
                case "tuhao":
                    fragment = new RankingTuHaoFragment();
                    break;
                case "charm":
                    fragment = new RankingCharmFragment();
                    break;
                case "duanwei":
                    fragment = new RankingDuanweiFragment();
                    break;
            }
            fragmentCache.put(key, fragment);
        }
        FragmentSwitcher.showOnlyFragment(getSupportFragmentManager(), fragment, R.id.fl_rank_activity_container, key, tabKeys);
    }

    /**
     * For each known key exactly one of the three header views becomes VISIBLE; INVISIBLE rather
     * than GONE keeps the others' space in the layout.
     */
    private void updateHeadBackground(String key) {
        switch (key) {
            case "tuhao":
                mImageHeadBgTuHao.setVisibility(View.VISIBLE);
                mImageHeadBgDuanwei.setVisibility(View.INVISIBLE);
                mImageHeadBgStar.setVisibility(View.INVISIBLE);
                break;
            case "charm":
                mImageHeadBgStar.setVisibility(View.VISIBLE);
                mImageHeadBgTuHao.setVisibility(View.INVISIBLE);
                mImageHeadBgDuanwei.setVisibility(View.INVISIBLE);
                break;
            case "duanwei":
                mImageHeadBgDuanwei.setVisibility(View.VISIBLE);
                mImageHeadBgTuHao.setVisibility(View.INVISIBLE);
                mImageHeadBgStar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initView() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.tab_rank_2));
        titleList.add(getString(R.string.tab_rank));
        titleList.add(getString(com.garribex.live.R.string.ranking_upgrade));
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(2)));
        // Registered after the tabs are added, so the automatic selection of the first added tab
        // never reaches onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        mTabLayout.setTitle(titleList);

        // For example, launchWithTab(context, "duanwei") gives 2 and plain launch gives 1, both
        // taking the setSelectedTab branch; only "tuhao" yields 0.
        int defaultPosition = getSelectedTabIndex();
        if (defaultPosition > 0) {
            // Relies on the selection change reaching onTabSelected, which shows the fragment and
            // header.
            mTabLayout.setSelectedTab(defaultPosition);
        } else {
            // The first tab is already selected, so the listener does not fire for it
            showTab(tabKeys[defaultPosition]);
            updateHeadBackground(tabKeys[defaultPosition]);
        }
    }

    private int getSelectedTabIndex() {
        // Null when started through launch; TextUtils.equals treats null as unequal to every key,
        // so the loop finds nothing.
        String targetTabKey = getIntent().getStringExtra("key_intent_data_1");
        for (int i = 0; i < tabKeys.length; i++) {
            if (TextUtils.equals(tabKeys[i], targetTabKey)) {
                return i;
            }
        }
        // Default is index 1, the charm tab.
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    /** The layout has its own top bar (back and the ranking tabs). */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position picks the key, the same way initView's default path does.
        showTab(tabKeys[tab.getPosition()]);
        updateHeadBackground(tabKeys[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
