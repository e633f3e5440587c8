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

/**
 * Account requests; each method enqueues its call at once and returns it so the caller can cancel
 * it.
 */
public class AccountModel {

    private LiveUserApi userApi;
    private MainApi homeApi;

    public AccountModel() {
        userApi = ApiManager.getInstance().getRootApi();
        homeApi = ApiManager.getInstance().getMainApi();
    }

    /**
     * 检测新用户
     */
    public Call requestUserCheck(ResModelCallback2<UserCheckResult> call) {
        // Uses the API instance cached in the constructor; the other two methods fetch the root
        // API from ApiManager on every call.
        Call<ResModel<UserCheckResult>> call1 = userApi.checkNewUser();
        call1.enqueue(call);
        return call1;
    }

    public Call requestUpdate(ResModelCallback2<UpdateEntity> call) {
        Call<ResModel<UpdateEntity>> call1 = ApiManager.getInstance().getRootApi().getVersionUpdate();
        call1.enqueue(call);
        return call1;
    }

    public Call requestUserInfo(ResModelCallback2<UserMyInfoEntity> call) {
        Call<ResModel<UserMyInfoEntity>> call1 = ApiManager.getInstance().getRootApi().getUserMyInfo();
        call1.enqueue(call);
        return call1;
    }
}
