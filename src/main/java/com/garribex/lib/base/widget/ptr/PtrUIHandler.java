/*
 * Declares the callbacks a frame can send to its UI listeners over one refresh cycle, from reset
 * and prepare through position changes to refresh begin, completion and finish.
 */
package com.garribex.lib.base.widget.ptr;

public interface PtrUIHandler {

    // 刷新动画已经结束，可以复位了
    void onUIReset(PtrFrameLayout frame);

    // 刷新动画可以准备了
    void onUIRefreshPrepare(PtrFrameLayout frame, boolean hasFooter);

    // 触摸的回调，可以对刷新动作做动画了
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

    // 刷新回调
    void onUIRefreshBegin(PtrFrameLayout frame);

    // 刷新完毕，此时仍然有回弹动画
    void onUIRefreshComplete(PtrFrameLayout frame);

    // 刷新取消
    void onUIRefreshFinish(PtrFrameLayout frame);
}
