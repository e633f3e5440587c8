/*
 * Click listener base that drops clicks arriving within intervalMillis of the last handled one;
 * each instance tracks its own time.
 */
package com.garribex.lib.base.config;

import android.view.View;

/**
 * 适用于防重复点击的监听器
 */
public abstract class SafeClickListener implements View.OnClickListener {

    /**
     * 时间间隔(毫秒)
     */
    private final long intervalMillis;

    /**
     * A start of -1 makes the first gap the current time plus one, so the first click passes.
     */
    private long lastClickTime = -1;


    /**
     * 默认间隔1000毫秒
     */
    public SafeClickListener() {
        this(1000L);
    }

    public SafeClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 禁止子类复写
     */
    @Override
    public final void onClick(View v) {
        // Ignored clicks leave lastClickTime alone: with the default interval, a click handled at
        // t means a tap at t+600 is dropped and one at t+1100 runs.
        if (System.currentTimeMillis() - lastClickTime < intervalMillis) {
            // 在小于设定的时间间隔中连续点击
            // 不处理本次点击事件
            return;
        }
        lastClickTime = System.currentTimeMillis();
        onSafeClick(v);
    }

    /**
     * 执行的点击事件
     */
    protected abstract void onSafeClick(View v);
}
