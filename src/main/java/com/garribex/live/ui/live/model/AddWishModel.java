/*
 * isEmpty always reports false and setData discards its input. getModelCall and addWish both
 * return null, and addWish ignores its arguments.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;

import retrofit2.Call;

public class AddWishModel extends BModel<ResMsg> {

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<ResMsg> data) {

    }

    @Override
    protected Call<ResModel<ResMsg>> getModelCall() {
        return null;
    }

    /**
     * Callers get null back and must not enqueue or cancel it.
     */
    public Call<ResModel<ResMsg>> addWish(String price, int i, String des){
        return null;
    }

}
