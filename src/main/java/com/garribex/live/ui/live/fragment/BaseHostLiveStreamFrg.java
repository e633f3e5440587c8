/*
 * Empty fragment base for host live-stream screens, with layout id 0, no view setup, and a
 * refreshContent hook that does nothing unless overridden.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import com.garribex.lib.base.BaseFragment;

public class BaseHostLiveStreamFrg extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View root) {

    }

    public void refreshContent(){

    }
}
