/*
 * Fetches a guard ranking list from the report API, passing the inherited page counter with the
 * base class's no-paging size constant, and uses the response body directly as the list items.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.RankEntity;

import java.util.List;

import retrofit2.Call;

public class MyGuardModel  extends BListModel<List<RankEntity>, RankEntity> {
    String f_uuid;

    public MyGuardModel(String f_uuid,List<RankEntity> data) {
        super(data);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<List<RankEntity>>> getModelCall() {
        return ApiManager.getInstance().getReportApi().getMyAnchorGuardList(page,PAGE_SIZE_NO_PAGE);
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }

    @Override
    protected boolean ensureHasNext(ResModel<List<RankEntity>> model, List<RankEntity> data) {
        // Always reports no further page, so paging stops after the first response.
        return false;
    }

    @Override
    protected List<RankEntity> map(ResModel<List<RankEntity>> model) {
        // A missing body yields null instead of a list.
        if(model.getData()==null){
            return null;
        }
        return model.getData();
    }
}
