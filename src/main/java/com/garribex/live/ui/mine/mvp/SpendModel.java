/*
 * Pages through order records from the order API, ten per request. A type flag, defaulting to
 * TYPE_SPEND, chooses between two endpoints.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.PayApi;
import com.garribex.live.ui.mine.entity.SpendEntity;

import java.util.List;

import retrofit2.Call;

public class SpendModel extends BListModel<List<SpendEntity>, SpendEntity> {

    public static final int TYPE_SPEND = 0;
    public static final int TYPE_RECEIVE = 1;

    private int type = TYPE_SPEND;

    public SpendModel(List<SpendEntity> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<List<SpendEntity>>> getModelCall() {
        PayApi payApi = ApiManager.getInstance().getOrderApi();
        // Any type other than TYPE_SPEND selects the anchor gift order endpoint, not just
        // TYPE_RECEIVE.
        if (type == TYPE_SPEND) {
            return payApi.pageOrder(page, 10);
        }
        return payApi.pageAnchorGiftOrder(page, 10);
    }

    /**
     * Takes effect on the next request that is built; items already loaded are not touched here.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public List<SpendEntity> map(ResModel<List<SpendEntity>> response) {
        return response.getData();
    }
}
