package com.garribex.live.ui.home.fragment;

import android.view.View;

import com.garribex.lib.base.BaseFragment;

public abstract class BaseHomeFragment extends BaseFragment {

    /**
     * Empty hook; subclasses override it to set up their own layout from the inflated view.
     */
    protected void initLayout(View view) {


    }

    /** The base fragment's last set-up step hands the inflated view to initLayout. */
    @Override
    protected void initView(View view) {
        initLayout(view);
    }
}
