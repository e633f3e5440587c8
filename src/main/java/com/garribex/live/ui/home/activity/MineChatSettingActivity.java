/*
 * Settings screen with two swipeable tabs: initView builds the voice-setting and chat-setting
 * fragments, pairs them in order with two titles, and hands both lists to a TabFragmentAdapter on
 * the ViewPager, whose pages the tab layout then follows. The back view finishes the activity.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.home.fragment.MineChatSettingFragment;
import com.garribex.live.ui.home.fragment.MineVoiceSettingFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineChatSettingActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    MyTabLayout mTabLayout;
    @BindView(R.id.vp_greet_setting_content)
    ViewPager vpGreetContent;


    private List<Fragment> fragments;

    /**
     * Fragment and title lists are matched by index, so page 0 is MineVoiceSettingFragment under
     * tab_mine_chat_setting and page 1 is MineChatSettingFragment under mine_chat_setting_text.
     */
    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new MineVoiceSettingFragment());
        fragments.add(new MineChatSettingFragment());
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.tab_mine_chat_setting));
        titleList.add(getString(R.string.mine_chat_setting_text));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        vpGreetContent.setAdapter(adapter);
        // The adapter is set before setupWithViewPager so the tabs are built from its pages;
        // setTitle then applies the same title list to MyTabLayout.
        mTabLayout.setupWithViewPager(vpGreetContent);
        mTabLayout.setTitle(titleList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_chat_setting;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }


    /**
     * Starts the screen with an Intent carrying no extras.
     */
    public static void launch(Context context) {
        final Intent intent = new Intent(context, MineChatSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The generated binding wires this to the back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
