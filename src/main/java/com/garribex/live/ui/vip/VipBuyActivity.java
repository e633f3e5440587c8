/*
 * Hosts the VIP purchase screen in the activity_user_page layout and places a VipBuyFrg in its
 * activity_container_ll container.
 */
package com.garribex.live.ui.vip;

import com.galreren.live.R;
import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.utils.FragmentNavigator;

public class VipBuyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores fragments that were already added.
        if (savedInstanceState == null) {
            FragmentNavigator.addFragment(new VipBuyFrg(), R.id.activity_container_ll, this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_page;
    }
}
