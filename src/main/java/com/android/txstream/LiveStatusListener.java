package com.android.txstream;

/**
 * 推流状态回调
 */
public interface LiveStatusListener {
    void onPushStarted();

    void onPushError(int code);
}
