package com.garribex.live.ui.vip;

import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.utils.FragmentNavigator;

public class VipBuyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosts VipBuyFrg in this container id, which has to exist in the layout returned by
        // getLayoutId.
        if (savedInstanceState == null) {
            FragmentNavigator.addFragment(new VipBuyFrg(), 2131296414, this);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492928;
    }
}
