/*
 * Callbacks the slide controller receives: one with an account id, one without arguments.
 */
package com.android.giftbuilder.view;

public interface GiftItemListener {
    void onEffectTriggered(String accountUuid);
    void onAnimationFinished();
}
