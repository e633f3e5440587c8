/*
 * One callback with no arguments and no result, so a lambda can implement it.
 */
package com.garribex.live.listener;

// dialog关闭回调
public interface DismissListener {
    void onDismiss();
}
