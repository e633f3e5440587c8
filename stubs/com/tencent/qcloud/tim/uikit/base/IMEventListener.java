// Stand-in for Tencent IM UI kit's IM event listener: told of each new message while logged in.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
