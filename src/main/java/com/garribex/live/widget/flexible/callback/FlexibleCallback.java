/*
 * Callback interface with one method, onTrigger, taking no arguments.
 */
package com.garribex.live.widget.flexible.callback;

public interface FlexibleCallback {
    void onTrigger();
}
