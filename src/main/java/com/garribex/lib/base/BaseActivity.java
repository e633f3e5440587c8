package com.garribex.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.garribex.lib.base.widget.actionbar.MActionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The screens' Activity base: XBaseActivity's action bar over the layout of getLayoutId (also
 * named getLayoutResId or getContentLayoutId), with its ButterKnife views bound.
 */
public abstract class BaseActivity extends XBaseActivity {
    /** The action bar, under the name the screens use. */
    protected MActionBar titleBar;
    protected Context mContext;
    protected Activity mActivity;
    /** The inflated layout of getLayoutId. */
    protected View contentView;
    private Unbinder unbinder;

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected boolean shouldShowBackButton() {
        return true;
    }

    /** The layout has its own title bar, so the action bar is hidden. */
    protected boolean useCustomTitleBar() {
        return false;
    }

    /** A translucent status bar the layout draws under (also asked as Activity.isImmersive). */
    protected boolean isImmersiveStatusBar() {
        return isImmersive();
    }

    protected boolean isFullScreen() {
        return false;
    }

    /** Swipe-back is not offered here; screens keep their back button and key. */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    protected boolean isSwipeEnabled() {
        return isSwipeBackEnabled();
    }

    protected boolean enableSwipeBack() {
        return isSwipeEnabled();
    }

    @Override
    protected boolean isHomeAsUpHidden() {
        return !shouldShowBackButton();
    }

    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        if (isImmersiveStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        titleBar = actionBar;
        if (titleBar != null && useCustomTitleBar()) {
            titleBar.setVisibility(View.GONE);
        }
        if (context != null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    /** A full-screen window that keeps the screen on, for video screens. */
    protected void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
