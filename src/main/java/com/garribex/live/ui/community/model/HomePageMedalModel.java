/*
 * Loads the medals a user has acquired from MainApi, for the user id given at construction. The
 * response data is itself the item list.
 */
package com.garribex.live.ui.community.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.community.entity.UserAcquireMedalEntity;

import java.util.List;

import retrofit2.Call;

public class HomePageMedalModel extends BListModel<List<UserAcquireMedalEntity>, UserAcquireMedalEntity> {
    MainApi mainApi = ApiManager.getInstance().getMainApi();
    private final String userId;

    public HomePageMedalModel(List<UserAcquireMedalEntity> list, String userId) {
        super(list);
        this.userId = userId;
    }

    /**
     * No cursor is kept, so each call requests the same user's full list.
     */
    @Override
    protected Call<ResModel<List<UserAcquireMedalEntity>>> getModelCall() {
        return mainApi.getUserAcquireMedal(userId);
    }

    @Override
    protected List<UserAcquireMedalEntity> map(ResModel<List<UserAcquireMedalEntity>> response) {
        return response.getData();
    }
}
