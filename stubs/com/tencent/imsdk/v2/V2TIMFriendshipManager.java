// Stand-in for Tencent IM SDK's friendship manager: the logged-in user's friends and blocked users, kept by the backend stand-in.
package com.tencent.imsdk.v2;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMBackend.call("/im/friend/add", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(new V2TIMFriendOperationResult(application.getUserID()));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser(), "peer", application.getUserID(), "addType", application.getAddType());
    }

    /** Result type 1 for each user the logged-in user has added, 0 for the others. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        V2TIMBackend.call("/im/friend/list", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMFriendCheckResult> results = new ArrayList<>();
                // checkType is ignored and only 0 or 1 comes back, so a two-way friendship never
                // gives V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY (3) here, as the IM SDK would report
                // it.
                for (String id : userIDList) results.add(new V2TIMFriendCheckResult(id, ((JSONArray) data).contains(id) ? 1 : 0));
                callback.onSuccess(results);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser());
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMBackend.call("/im/black/add", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                List<V2TIMFriendOperationResult> results = new ArrayList<>();
                // Every listed user gets a plain result with no per-user result code, unlike the
                // IM SDK, which reports each user's outcome.
                for (String id : userIDList) results.add(new V2TIMFriendOperationResult(id));
                callback.onSuccess(results);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser(), "userIDs", String.join(",", userIDList));
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMBackend.call("/im/black/list", new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMFriendInfo> infos = new ArrayList<>();
                for (Object id : (JSONArray) data) infos.add(new V2TIMFriendInfo((String) id));
                callback.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "user", V2TIMManager.getInstance().getLoginUser());
    }
}
