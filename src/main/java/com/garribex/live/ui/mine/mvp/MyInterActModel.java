/*
 * Pages through interaction records from the root API, ten per request, and maps each response to
 * its records.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyInterActEntity;
import com.garribex.live.ui.user.entity.InterActItemEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyInterActModel extends BListModel<MyInterActEntity ,InterActItemEntity> {
    public MyInterActModel(List<InterActItemEntity> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<MyInterActEntity>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getInteractions(page, 10);
    }

    @Override
    protected List<InterActItemEntity> map(ResModel<MyInterActEntity> model) {
        // Substitutes an empty list when the records are null, so callers always get a list. The
        // body itself is still expected to be non-null.
        return model.getData().getRecords()!=null? model.getData().getRecords():new ArrayList<InterActItemEntity>();
    }

}
