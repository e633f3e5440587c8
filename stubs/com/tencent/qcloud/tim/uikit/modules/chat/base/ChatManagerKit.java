// Stand-in for Tencent IM UI kit's chat manager: sends one message to a chat's peer through the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ISendChatMessageCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatManagerKit {

    /** On success the row takes the sent message and the conversation list is reloaded. */
    public static void sendMessage(MessageInfo info, ChatInfo chatInfo, ISendChatMessageCallback callback) {
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                info.setTimMessage(message);
                info.setFromUser(message.getSender());
                info.setMsgTime(message.getTimestamp());
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                ConversationManagerKit.getInstance().loadConversation(null);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
