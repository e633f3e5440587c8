// Stand-in for Tencent IM SDK's offline push manager: records whether the app is in the background and its unread count.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private boolean background;
    private int unreadCount;
    private V2TIMOfflinePushConfig config;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        callback.onSuccess();
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        callback.onSuccess();
    }

    public void doBackground(int unread, V2TIMCallback callback) {
        background = true;
        unreadCount = unread;
        callback.onSuccess();
    }
}
