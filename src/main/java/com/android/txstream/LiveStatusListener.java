/*
 * Push start and push error must be implemented. The play, mix and network-quality callbacks
 * default to doing nothing.
 */
package com.android.txstream;

/**
 * 推流状态回调
 */
public interface LiveStatusListener {
    void onPushStarted();

    void onPushError(int code);

    default void onPlayStarted() {}

    default void onPlayError(int code) {}

    default void onMixError(int code) {}

    default void onNetQuality(int upQuality, int downQuality) {}
}
