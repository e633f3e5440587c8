// Stand-in for Tencent IM UI kit's handler of taps on live-room messages in a chat.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;

public interface IGroupMessageClickListener {
    boolean handleLiveMessage(LiveMessageInfo info, String currentClickUserId);
}
