// Stand-in for Tencent IM UI kit's hook that gets a loaded page of messages before the chat shows it.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public interface IMessageNoDataCallBack {
    void onLoaded(IUIKitCallBack callBack, List<MessageInfo> msgs);
}
