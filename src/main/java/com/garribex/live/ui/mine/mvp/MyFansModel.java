/*
 * Pages through the fans list from the main API in pages of size records, 35 by default, and
 * unwraps each response to its records.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyFansEntity;

import java.util.List;

import retrofit2.Call;

public class MyFansModel extends BListModel<MyFansEntity, MyFansEntity.RecordsBean> {
    String f_uuid;
    /**
     * Used both as the request page size and in the full-page test in ensureHasNext, so changing
     * it changes both.
     */
    int size = 35;

    public MyFansModel(List<MyFansEntity.RecordsBean> data, String f_uuid) {
        super(data);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<MyFansEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().pageFans(page, size);
    }

    @Override
    protected boolean ensureHasNext(ResModel<MyFansEntity> model, List<MyFansEntity.RecordsBean> data) {
        // Only an exactly full page continues paging: 35 records means another request, and 34
        // means the end.
        return data != null && data.size() == size;
    }

    @Override
    protected List<MyFansEntity.RecordsBean> map(ResModel<MyFansEntity> model) {
        return model.getData().getRecords();
    }
}
