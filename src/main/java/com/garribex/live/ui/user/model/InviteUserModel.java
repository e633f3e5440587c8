/*
 * Gives the Model base class the invite-info request from the root API; it keeps no response data
 * and always reports itself as non-empty.
 */
package com.garribex.live.ui.user.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.user.entity.InviteContentEntity;
import com.levylin.lib.net.loader.model.Model;

import retrofit2.Call;

public class InviteUserModel extends Model<ResModel<InviteContentEntity>> {
    @Override
    protected Call<ResModel<InviteContentEntity>> getModelCall() {
        // Each invocation obtains a new Call from ApiManager.
        return ApiManager.getInstance().getRootApi().getInviteInfo();
    }

    @Override
    public void setData(boolean isPre, ResModel<InviteContentEntity> data) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
