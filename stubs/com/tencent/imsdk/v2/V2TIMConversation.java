// Stand-in for Tencent IM SDK's conversation: the logged-in user's exchange with one peer.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONObject;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID;
    private String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private boolean pinned;
    private V2TIMMessage lastMessage;

    public static V2TIMConversation fromJson(JSONObject o) {
        V2TIMConversation c = new V2TIMConversation();
        c.userID = o.getString("peer");
        c.conversationID = "c2c_" + c.userID;
        c.showName = o.getString("showName");
        c.faceUrl = o.getString("faceUrl");
        c.unreadCount = o.getIntValue("unread");
        c.pinned = o.getBooleanValue("top");
        JSONObject last = o.getJSONObject("lastMessage");
        c.lastMessage = last == null ? null : V2TIMMessage.fromJson(last);
        return c;
    }

    public int getType() {
        // Always one-to-one, whatever the JSON holds, where the IM SDK gives V2TIM_GROUP for group
        // conversations.
        return V2TIM_C2C;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
