/*
 * Loads gift detail entries for one type chosen at construction, taking the item list from the
 * response's gift detail field.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.GetGiftEntity;

import java.util.List;

import retrofit2.Call;

public class GetGiftListModel extends BListModel<GetGiftEntity, GetGiftEntity.Item> {
    private String type;

    public GetGiftListModel(List<GetGiftEntity.Item> itemList, String type) {
        super(itemList);
        this.type = type;
    }

    @Override
    protected List<GetGiftEntity.Item> map(ResModel<GetGiftEntity> model) {
        return model.getData().getGiftDetail();
    }

    @Override
    protected Call<ResModel<GetGiftEntity>> getModelCall() {
        // Only the type is sent; the request carries no page number, so the inherited page counter
        // has no effect on what is asked for.
        return ApiManager.getInstance().getRootApi().getGiftListDetail(type);
    }

}
