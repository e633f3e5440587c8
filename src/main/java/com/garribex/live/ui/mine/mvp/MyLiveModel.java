/*
 * Pages through live-session detail entries for one month from the main API, ten per request. The
 * month given at construction is sent with every page.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.ui.mine.entity.MyLiveDetailEntity;

import java.util.List;

import retrofit2.Call;

public class MyLiveModel extends BListModel<List<MyLiveDetailEntity>,MyLiveDetailEntity> {
    LiveUserApi userApi = ApiManager.getInstance().getRootApi();
    String month;
    public MyLiveModel(List<MyLiveDetailEntity> data,String month) {
        super(data);
        this.month = month;
    }

    @Override
    protected Call<ResModel<List<MyLiveDetailEntity>>> getModelCall() {
        return  ApiManager.getInstance().getMainApi().pageAnchorTimes(month,page,10);
    }

    @Override
    protected boolean ensureHasNext(ResModel<List<MyLiveDetailEntity>> model, List<MyLiveDetailEntity> data) {
        // Checks the raw response body rather than the mapped list. For example, 10 entries means
        // another page, while 9 entries or a null body ends paging.
        return model.getData() != null && model.getData().size()>=10;
    }

    @Override
    protected List<MyLiveDetailEntity> map(ResModel<List<MyLiveDetailEntity>> model) {
        return model.getData();
    }
}
