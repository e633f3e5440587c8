/*
 * Hosts the message list screen. start records a "news" analytics event and launches the activity,
 * which inflates activity_msg and places a new MsgFragment in fl_container on first creation. The
 * base activity is asked for a custom title bar and a back button.
 */
package com.garribex.live.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.msg.presenter.MsgPresenter;
import com.garribex.live.ui.home.fragment.MsgFragment;
import com.garribex.live.utils.FragmentNavigator;
import com.umeng.analytics.MobclickAgent;

public class MsgActivity extends BaseActivity implements MsgPresenter.MsgView{

    private void addMsgFragment(){
        FragmentNavigator.addFragment(new MsgFragment(), R.id.fl_container, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    /** MsgFragment draws its own top bar (title and back). */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the fragment already in
        // fl_container, so adding only on a fresh start keeps a single MsgFragment there.
        if (savedInstanceState == null) {
            addMsgFragment();
        }
    }

    public static void start(Context context){
        MobclickAgent.onEvent(context, "news");
        context.startActivity(new Intent(context, MsgActivity.class));
    }
}
