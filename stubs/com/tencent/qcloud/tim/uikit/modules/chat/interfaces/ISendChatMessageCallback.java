// Stand-in for Tencent IM UI kit's callback of a sent message.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface ISendChatMessageCallback {
    void onSuccess(V2TIMMessage message);

    void onError(int code, String desc);
}
