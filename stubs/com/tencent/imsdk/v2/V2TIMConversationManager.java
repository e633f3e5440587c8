// Stand-in for Tencent IM SDK's conversation manager: the logged-in user's conversations as the backend stand-in keeps them.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    /**
     * Answers the whole list at once as a plain List, where the IM SDK's version pages by a next
     * sequence and a count and answers a V2TIMConversationResult.
     */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        V2TIMBackend.call("/im/conversations", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMConversation> list = new ArrayList<>();
                for (Object o : (JSONArray) data) list.add(V2TIMConversation.fromJson((JSONObject) o));
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser());
    }

    /** The conversation of that id ("c2c_" and the peer), or null when there is none. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                for (V2TIMConversation c : list) {
                    if (c.getConversationID().equals(conversationID)) {
                        callback.onSuccess(c);
                        return;
                    }
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void pinConversation(String conversationID, boolean pin, V2TIMCallback callback) {
        V2TIMBackend.call("/im/top", callback, "user", V2TIMManager.getInstance().getLoginUser(),
                "peer", conversationID.substring(conversationID.indexOf('_') + 1), "top", pin);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMBackend.call("/im/delete", callback, "user", V2TIMManager.getInstance().getLoginUser(),
                "peer", conversationID.substring(conversationID.indexOf('_') + 1));
    }
}
