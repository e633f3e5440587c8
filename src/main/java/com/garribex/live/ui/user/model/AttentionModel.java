/*
 * Sends follow or unfollow requests for another user to the social API. The request body is built
 * from the target id, the attention value, the shared sendIm flag and the session user id, and the
 * call is enqueued asynchronously.
 */
package com.garribex.live.ui.user.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.SocialApi;
import com.garribex.live.session.UserSession;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class AttentionModel extends BModel<ResMsg> {
    /**
     * Because this is static, every AttentionModel reads the same value, and changing it affects
     * all later attentionUser calls in the process.
     */
    public static boolean isSendIm = true;
    SocialApi api = ApiManager.getInstance().getSocialApi();


    @Override
    protected Call<ResModel<ResMsg>> getModelCall() {
        return null;
    }

    @Override
    public void setData(boolean isPre, ResModel<ResMsg> data) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * The call is enqueued before it is returned, so the result arrives only through the callback;
     * the returned Call can be used to cancel it.
     */
    public Call<ResModel<ResMsg>> attentionUser(String uid, int attention, Callback<ResModel<ResMsg>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionUid", uid);
        map.put("attention", attention);
        map.put("sendIm", isSendIm);
        // The user id is read from the UserSession singleton at call time, not when the model is
        // created.
        map.put("userId", UserSession.getInstance().getUserId2());

        RequestBody requestBody = getRequestBody(map);

        Call<ResModel<ResMsg>> call = api.attention(requestBody);
        call.enqueue(callback);
        return call;
    }

}
