// Stand-in for Tencent IM SDK's manager (the IM service can't be had): holds the login status, logged out until a login, and hands out the managers that keep messages, conversations and friends through the backend stand-in.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginStatus = V2TIM_STATUS_LOGINING;
        V2TIMBackend.call("/im/login", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginUser = userID;
                loginStatus = V2TIM_STATUS_LOGINED;
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                callback.onError(code, desc);
            }
        }, "userID", userID, "userSig", userSig);
    }

    public void logout(V2TIMCallback callback) {
        // Ends the login at once, with no server call, and calls back before returning, where the
        // IM SDK's logout is asynchronous.
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) callback.onSuccess();
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        V2TIMBackend.call("/im/profile/get", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMUserFullInfo> infos = new ArrayList<>();
                for (Object o : (JSONArray) data) infos.add(((com.alibaba.fastjson.JSONObject) o).toJavaObject(V2TIMUserFullInfo.class));
                callback.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "userIDs", String.join(",", userIDList));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        V2TIMBackend.call("/im/profile/set", callback, "userID", loginUser, "nickName", info.getNickName(),
                "faceUrl", info.getFaceUrl(), "gender", info.getGender(), "customInfo", info.getCustomInfo());
    }
}
