/*
 * Declares a gift animation that takes a start/end listener, a mine flag and a background flag,
 * and can be started, cancelled and released.
 */
package com.android.giftbuilder.gift;

/**
 * 礼物动画
 */
public interface GiftAnimation {

    void setGiftAnimatorListener(GiftAnimatorListener giftAnimationListener);

    void setMine(boolean isMine);

    void runInBackground(boolean isRun);

    void start();

    void cancel();

    void release();

    interface GiftAnimatorListener {

        void onAnimationStart();

        void onAnimationEnd();

    }

}
