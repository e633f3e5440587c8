/*
 * Builds profile and real-name update requests for the root user API and enqueues them through
 * Retrofit. The three profile methods each send a JSON body made by toJsonBody with fastjson to
 * updateSocialUserBrief. submitRealNameInfo instead sends a plain string map to updateRealInfo.
 * Optional string fields are left out when they are null or empty.
 */
package com.garribex.live.ui.user.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;

public class UserProfileModel {


    LiveUserApi api = ApiManager.getInstance().getRootApi();


    /**
     * Each string argument is added under its own key only when non-empty. TextUtils.isEmpty
     * treats null and "" alike, so passing either one leaves that field out of the body.
     */
    public Call<ResModel> updateUserInfo(String head, String nickname, String birthday, String gender,
                                         String signature, String area, String inviteCode,
                                         String auditAudioIntroduce, boolean isNeedClearAudioIntroduce,
                                         int state, Callback<ResModel> callback) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(head)) {
            map.put("head", head);
        }
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }

        if (!TextUtils.isEmpty(signature)) {
            map.put("signature", signature);
        }

        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }
        // This flag is always sent, even when false, unlike the string fields above.
        map.put("auditAudioIntroduce", auditAudioIntroduce);
        // Clearing sends audioIntroduce as an empty string; when the flag is false, the key is not
        // sent at all.
        if (isNeedClearAudioIntroduce) {
            map.put("audioIntroduce", "");
        }
        // The state is sent as a string, for example 2 becomes "2".
        map.put("state", "" + state);

        RequestBody requestBody = toJsonBody(map);
        // Uses a fresh getRootApi() result rather than the api field; both are obtained the same
        // way from ApiManager.
        Call<ResModel> call = ApiManager.getInstance().getRootApi().updateSocialUserBrief(requestBody);
        call.enqueue(callback);
        return call;

    }

    /**
     * Serializes the caller's map as given, without the empty-value checks the other methods
     * apply, so its keys must already match the body that updateSocialUserBrief expects.
     */
    public Call<ResModel> updateUserMap(Map<String, Object> map, Callback<ResModel> callback) {
        RequestBody requestBody = toJsonBody(map);
        Call<ResModel> call = ApiManager.getInstance().getRootApi().updateSocialUserBrief(requestBody);
        call.enqueue(callback);
        return call;

    }

    /**
     * Sends the avatar under the key faceUrl, where updateUserInfo uses head. For example,
     * updateProfile(null, "nick", "", null, null, cb) sends a body whose only entry is nickname =
     * "nick".
     */
    public Call<ResModel> updateProfile(String head, String nickname, String birthday, String gender,
                                        String inviteCode, Callback<ResModel> callback) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(head)) {
            map.put("faceUrl", head);
        }
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }

        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }

        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("inviteCode", inviteCode);
        }

        RequestBody requestBody = toJsonBody(map);
        Call<ResModel> call = ApiManager.getInstance().getRootApi().updateSocialUserBrief(requestBody);
        call.enqueue(callback);
        return call;

    }

    /**
     * Serializes any object to a JSON string with fastjson and wraps it in a request body with
     * media type application/json.
     */
    protected static <T> RequestBody toJsonBody(T req) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
    }

    /**
     * Sets exactly one key, chosen by type (name, card, tel or address), holding msg. Any other
     * type value sends an empty map, and type must not be null because equals is called on it.
     */
    public Call<ResModel<ResMsg>> submitRealNameInfo(String msg, String type, Callback<ResModel<ResMsg>> callback) {
        HashMap<String, String> map = new HashMap<>();
        if (type.equals("name")) {
            map.put("name", msg);
        }
        if (type.equals("card")) {
            map.put("card", msg);
        }
        if (type.equals("tel")) {
            map.put("tel", msg);
        }
        if (type.equals("address")) {
            map.put("address", msg);
        }
        Call<ResModel<ResMsg>> call = api.updateRealInfo(map);
        call.enqueue(callback);
        return call;
    }


}
