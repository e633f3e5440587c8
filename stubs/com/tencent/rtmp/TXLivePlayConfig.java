// Stand-in for Tencent LiteAV's live player settings; keeps the values set on it.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;
    float minAutoAdjustCacheTime;
    float maxAutoAdjustCacheTime;
    int connectRetryCount;

    public void setAutoAdjustCacheTime(boolean value) {
        autoAdjustCacheTime = value;
    }

    public void setMinAutoAdjustCacheTime(float value) {
        minAutoAdjustCacheTime = value;
    }

    public void setMaxAutoAdjustCacheTime(float value) {
        maxAutoAdjustCacheTime = value;
    }

    public void setConnectRetryCount(int value) {
        connectRetryCount = value;
    }
}
