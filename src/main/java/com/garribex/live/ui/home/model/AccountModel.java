/*
 * Starts three account requests through Retrofit: a new-user check, a version-update check and the
 * current user's own profile. Each method builds its call, enqueues it with the caller's callback
 * and hands the call back, so the caller receives the result asynchronously and can cancel the
 * request.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.ui.home.entity.UserCheckResult;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class AccountModel {

    private LiveUserApi userApi;
    private MainApi homeApi;

    public AccountModel() {
        // userApi is used only by requestUserCheck; the other two requests fetch the root API from
        // ApiManager again at call time.
        userApi = ApiManager.getInstance().getRootApi();
        homeApi = ApiManager.getInstance().getMainApi();
    }

    /**
     * 检测新用户
     */
    public Call requestUserCheck(ResModelCallback2<UserCheckResult> callback) {
        Call<ResModel<UserCheckResult>> call = userApi.checkNewUser();
        // enqueue returns at once and the callback runs when the response or failure arrives; the
        // returned Call is the handle the caller can cancel.
        call.enqueue(callback);
        return call;
    }

    public Call requestUpdate(ResModelCallback2<UpdateEntity> callback) {
        Call<ResModel<UpdateEntity>> call = ApiManager.getInstance().getRootApi().getVersionUpdate();
        call.enqueue(callback);
        return call;
    }

    public Call requestUserInfo(ResModelCallback2<UserMyInfoEntity> callback) {
        Call<ResModel<UserMyInfoEntity>> call = ApiManager.getInstance().getRootApi().getUserMyInfo();
        call.enqueue(callback);
        return call;
    }
}
