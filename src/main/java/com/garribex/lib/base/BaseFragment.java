package com.garribex.lib.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The screens' Fragment base: inflates getLayoutId and binds its ButterKnife views. The view is
 * then handed to the first of the hooks, initFragment, whose default hands it on to the next
 * (onViewCreated, onViewReady, initViews, onInitView, initView): a screen overrides the one it
 * uses, and each runs once.
 */
public abstract class BaseFragment extends XBaseFragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Activity mActivity;

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initFragment(View view) {
        onViewCreated(view);
    }

    protected void onViewCreated(View view) {
        onViewReady(view);
    }

    protected void onViewReady(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
        onInitView(view);
    }

    protected void onInitView(View view) {
        initView(view);
    }

    protected void initView(View view) {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected void setupView(View v) {
        mContext = getContext();
        mActivity = getActivity();
        ButterKnife.bind(this, v);
        initFragment(v);
    }

    public void showLoading(boolean loading) {
        setLoading(loading);
    }
}
