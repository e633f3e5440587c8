/*
 * Listener with two hooks: onProgress for integer progress values, and onComplete.
 */
package com.garribex.live.widget.flexible.callback;

public interface FlexibleListener {
    void onProgress(int progress);
    void onComplete();
}
