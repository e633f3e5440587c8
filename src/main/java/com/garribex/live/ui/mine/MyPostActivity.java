/*
 * Shows one user's posts by placing a HomePageDynamicFragment, built from the f_uuid extra, into
 * mFrameLayout, and passes every activity result on to UMShareAPI.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.R;
import com.garribex.live.ui.community.fragment.HomePageDynamicFragment;
import com.umeng.socialize.UMShareAPI;

/**
 *我的动态
 */

public class MyPostActivity extends BaseActivity{
    public static void start(Context context, String f_uuid) {
        // f_uuid travels as an intent extra and initView reads it back; a start without it gives
        // the fragment null.
        context.startActivity(new Intent(context, MyPostActivity.class).putExtra("f_uuid", f_uuid));
    }

    public void initView() {
        setTitle("我的动态");
        Fragment fragment = HomePageDynamicFragment.newInstance(getIntent().getStringExtra("f_uuid"), true);
        FragmentSwitcher.replaceFragment(fragment, R.id.mFrameLayout, this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results lets UMShareAPI finish share flows whose screens return to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

}
