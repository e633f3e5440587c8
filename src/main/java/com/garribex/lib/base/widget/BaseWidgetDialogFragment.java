package com.garribex.lib.base.widget;

import android.view.View;

import butterknife.ButterKnife;

/**
 * A BaseDialogFragment2 whose subclasses set up their views in initView, after ButterKnife binds
 * them.
 */
public abstract class BaseWidgetDialogFragment extends BaseDialogFragment2 {

    protected abstract void initView(View view);

    @Override
    protected void initView2(View rootView) {
        ButterKnife.bind(this, rootView);
        initView(rootView);
    }
}
