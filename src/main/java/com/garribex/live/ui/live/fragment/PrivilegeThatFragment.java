package com.garribex.live.ui.live.fragment;

import android.view.View;

import com.garribex.lib.base.BaseFragment;

public class PrivilegeThatFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return 2131493303;
    }

    /**
     * Intentionally empty; the layout alone supplies this fragment's content.
     */
    @Override
    protected void initView(View view) {

    }
}
