/*
 * Pages through a guard ranking for one user id and ranking type, ten entries per request, and
 * sets the position of the top entry on the first page.
 */
package com.garribex.live.ui.home.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;

import java.util.List;

import retrofit2.Call;

public class GuardRankingModel extends BListModel<GuardRankEntity, RankEntity> {
    /**
     * Sent with type, a page size of 10 and the current page on each ranking request.
     */
    private String f_uuid;
    private String type;

    public GuardRankingModel(List<RankEntity> data, String f_uuid, String type) {
        super(data);
        this.f_uuid = f_uuid;
        this.type = type;
    }

    @Override
    protected Call<ResModel<GuardRankEntity>> getModelCall() {
        return ApiManager.getInstance().getReportApi().getUserTopList(
                f_uuid, type, 10, page);
    }

    @Override
    protected boolean ensureHasNext(ResModel<GuardRankEntity> response, List<RankEntity> list) {
        // A full page of 10 means more may follow; 9 or fewer ends paging.
        return list != null && list.size() >= 10;
    }

    @Override
    protected List<RankEntity> map(ResModel<GuardRankEntity> entityResModel) {
        if (entityResModel.getData() == null) {
            return null;
        }
        List<RankEntity> list = entityResModel.getData().getRecords();
        if (list == null) {
            return null;
        }
        // Only on page 1 does the first record get position 0; records on later pages keep their
        // positions.
        if (entityResModel.getData() != null && entityResModel.getData().getRecords().size() > 0 && page == 1) {
            entityResModel.getData().getRecords().get(0).setPosition(0);
        }
        return list;
    }
}
