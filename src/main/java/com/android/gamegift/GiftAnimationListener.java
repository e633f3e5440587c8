/*
 * Callback pair that reports when a gift animation starts and when it finishes.
 */
package com.android.gamegift;

public interface GiftAnimationListener {
    void onStart();
    void onAnimationFinished();
}
