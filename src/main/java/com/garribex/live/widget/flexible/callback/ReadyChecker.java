/*
 * Single-method query interface; isReady returns a boolean readiness answer.
 */
package com.garribex.live.widget.flexible.callback;

public interface ReadyChecker {
    boolean isReady();
}
