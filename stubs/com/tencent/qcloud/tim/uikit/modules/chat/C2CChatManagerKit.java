// Stand-in for Tencent IM UI kit's one-to-one chat manager: the open chat's messages, loaded page by page from the IM stand-in, sent and received.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IMessageNoDataCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ISendChatMessageCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit {
    private static final C2CChatManagerKit instance = new C2CChatManagerKit();
    private ChatInfo chatInfo;
    private ChatProvider provider;

    public static C2CChatManagerKit getInstance() {
        return instance;
    }

    public ChatProvider getChatProvider() {
        return provider;
    }

    public ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        chatInfo = info;
        provider = info == null ? null : new ChatProvider();
    }

    /** Loads count messages before the oldest shown and hands them to noData, which adds them through addMessageList. */
    public void loadChatMessages(int count, IMessageNoDataCallBack noData, IUIKitCallBack callBack) {
        if (chatInfo == null) return;
        List<MessageInfo> shown = provider.getDataSource();
        V2TIMMessage oldest = shown.isEmpty() ? null : shown.get(0).getTimMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), count, oldest, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage m : messages) infos.add(MessageInfoUtil.TIMMessage2MessageInfo(m));
                if (oldest == null) V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
                noData.onLoaded(callBack, infos);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("C2CChatManagerKit", code, desc);
            }
        });
    }

    /** Puts a loaded page before the messages shown. */
    public void addMessageList(IUIKitCallBack callBack, List<MessageInfo> msgs) {
        if (provider == null) return;
        provider.addMessageList(msgs, true);
        if (callBack != null) callBack.onSuccess(provider);
    }

    public void sendMessage(MessageInfo info, IUIKitCallBack callBack) {
        if (provider == null) return;
        List<MessageInfo> one = new ArrayList<>();
        one.add(info);
        provider.addMessageList(one, false);
        ChatProvider sentFrom = provider;
        ChatManagerKit.sendMessage(info, chatInfo, new ISendChatMessageCallback() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sentFrom.changed();
                if (callBack != null) callBack.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                sentFrom.changed();
                if (callBack != null) callBack.onError("C2CChatManagerKit", code, desc);
            }
        });
    }

    /** A message from the open chat's peer joins its list and is marked read. */
    public void onReceiveMessage(V2TIMMessage message) {
        if (chatInfo == null || message.isSelf() || !chatInfo.getId().equals(message.getUserID())) return;
        List<MessageInfo> one = new ArrayList<>();
        one.add(MessageInfoUtil.TIMMessage2MessageInfo(message));
        provider.addMessageList(one, false);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
