/*
 * Base listener that turns AppBarLayout offset callbacks into three states. It calls
 * onStateChanged only when the state differs from the last one kept in currentState.
 */
package com.garribex.live.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听appBarLayout滑动时状态抽象类
 *
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,       //展开
        COLLAPSED,      //折叠
        IDLE            //中间状态
    }

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first offset in the
     * middle of the range reports nothing.
     */
    private State currentState = State.IDLE;

    //实现监听，根据verticalOffset可判断当前状态
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            currentState = State.IDLE;
        }
    }


    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
