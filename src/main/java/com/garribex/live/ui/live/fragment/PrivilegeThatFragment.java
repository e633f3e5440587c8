/*
 * Supplies fragment_privilege_that as its layout id and does no view setup in initView.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;

import com.garribex.lib.base.BaseFragment;

public class PrivilegeThatFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege_that;
    }

    @Override
    protected void initView(View view) {

    }
}
