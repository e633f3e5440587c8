/*
 * Loads the user's gift list from the root API and exposes the response's gift list as the items.
 * Unlike the paged models here, it passes no page arguments and keeps the base class's next-page
 * rule.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyGiftEntity;

import java.util.List;

import retrofit2.Call;

public class MyGiftListModel extends BListModel<MyGiftEntity, MyGiftEntity.Item> {
    public MyGiftListModel(List<MyGiftEntity.Item> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<MyGiftEntity>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getUserGiftList();
    }

    @Override
    protected List<MyGiftEntity.Item> map(ResModel<MyGiftEntity> model) {
        return model.getData().getGiftList();
    }

}
