/*
 * Shows two ranking lists for one uuid in tabs. The uuid comes from the launch Intent, and each
 * tab position maps to a tag in tabTags. showFragment creates the fragment for a tag once, caches
 * it in fragmentMap and passes it to FragmentSwitcher. Selecting a tab also swaps which header
 * background is visible. onCreate must read the uuid before initView, because initView shows the
 * first tab's fragment, which is built with that uuid.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.R;
import com.garribex.live.ui.live.fragment.LiveRoomGiveRankFragment;
import com.garribex.live.ui.live.fragment.LiveRoomShareRankFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomShareRankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Order must match the tabs added in initView, since onTabSelected indexes this array by tab
     * position: position 0 is give_rank and position 1 is share_rank.
     */
    private static final String[] tabTags = new String[]{
            "give_rank",
            "share_rank",
    };

    /**
     * Extra key shared by start and readUuid.
     */
    private static String uuidKey = "f_uuid";

    @BindView(R.id.mTabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.mImageHeadBgGive)
    View mImageHeadBgGive;
    @BindView(R.id.mImageHeadBgShare)
    View mImageHeadBgShare;

    private String uuid;
    /**
     * One fragment per tag, created on first show and reused on later tab switches.
     */
    private Map<String, Fragment> fragmentMap = new HashMap<>();

    /**
     * INVISIBLE rather than GONE keeps the hidden header's layout space; any tag other than the
     * two known ones leaves both visibilities unchanged.
     */
    private void updateHeadBackground(String tag) {
        switch (tag) {
            case "share_rank":
                mImageHeadBgShare.setVisibility(View.VISIBLE);
                mImageHeadBgGive.setVisibility(View.INVISIBLE);
                break;
            case "give_rank":
                mImageHeadBgGive.setVisibility(View.VISIBLE);
                mImageHeadBgShare.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void initView() {
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.give_rank));
        titles.add(getString(R.string.share_rank));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        // The listener is added after both tabs exist, and the first tab's content is shown
        // directly below rather than through onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        mTabLayout.setTitle(titles);
        showFragment(tabTags[0]);
        updateHeadBackground(tabTags[0]);
    }

    /**
     * 从启动 Intent 中读取 uuid
     */
    private void readUuid() {
        // Without the extra, uuid stays null and both fragments are created with null.
        uuid = getIntent().getStringExtra(uuidKey);
    }

    /**
     * 启动本页面
     *
     * @param context 上下文
     * @param uuid    传给排行榜页面的 uuid
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, LiveRoomShareRankActivity.class);
        intent.putExtra(uuidKey, uuid);
        context.startActivity(intent);
    }

    private void showFragment(String tag) {
        // Example: the first tap on tab 1 finds no share_rank entry, so it builds
        // LiveRoomShareRankFragment with uuid and stores it; a later tap on tab 1 reuses that
        // stored fragment.
        Fragment fragment = fragmentMap.get(tag);
        if (fragment == null) {
            switch (tag) {
                case "give_rank":
                    fragment = LiveRoomGiveRankFragment.newInstance(uuid);
                    break;
                case "share_rank":
                    fragment = LiveRoomShareRankFragment.newInstance(uuid);
                    break;
                default:
                    break;
            }
            fragmentMap.put(tag, fragment);
        }
        FragmentSwitcher.showOnlyFragment(getSupportFragmentManager(), fragment, R.id.fl_live_rank_content, tag, tabTags);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_share_rank;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(tabTags[tab.getPosition()]);
        updateHeadBackground(tabTags[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readUuid();
        initView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
