// Stand-in for Tencent IM SDK's message manager: sends, reads and marks one-to-one messages through the backend stand-in.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    /**
     * Takes only a receiver and returns nothing, unlike the Tencent IM SDK's sendMessage, which
     * also takes a group, priority and offline push info and returns the message ID.
     */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        byte[] custom = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        V2TIMBackend.call("/im/send", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(V2TIMMessage.fromJson((JSONObject) data));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "from", V2TIMManager.getInstance().getLoginUser(), "to", receiver, "elemType", message.getElemType(),
                "text", message.getText(), "data", custom == null ? null : new String(custom, StandardCharsets.UTF_8),
                "soundPath", message.getSoundPath(), "duration", message.getDuration());
    }

    /** The latest count messages with the user that come before lastMsg (all the latest when null), oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMBackend.call("/im/messages", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(toMessages((JSONArray) data));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser(), "peer", userID, "count", count,
                "before", lastMsg == null ? null : lastMsg.getSeq());
    }

    static List<V2TIMMessage> toMessages(JSONArray array) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (Object o : array) list.add(V2TIMMessage.fromJson((JSONObject) o));
        return list;
    }

    /** As the SDK tells its conversation listener of the unread count that changed, the kit's list reloads. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMBackend.call("/im/read", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().loadConversation(null);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser(), "peer", userID);
    }

    /** No groups here: there is nothing to mark. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        // Reports success without sending anything, unlike the Tencent IM SDK, which marks the
        // group's messages read on its server.
        callback.onSuccess();
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        V2TIMBackend.call("/im/receiveOpt/get", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMReceiveMessageOptInfo> infos = new ArrayList<>();
                for (Object o : (JSONArray) data) infos.add(((JSONObject) o).toJavaObject(V2TIMReceiveMessageOptInfo.class));
                callback.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser(), "userIDs", String.join(",", userIDList));
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        V2TIMBackend.call("/im/receiveOpt/set", callback, "user", V2TIMManager.getInstance().getLoginUser(),
                "userIDs", String.join(",", userIDList), "opt", opt);
    }
}
