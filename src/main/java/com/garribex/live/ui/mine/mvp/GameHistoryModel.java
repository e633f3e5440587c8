/*
 * Pages through the user's game history, ten entries per request, where the response data is
 * itself the item list.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.GameHistoryEntity;

import java.util.List;

import retrofit2.Call;

public class GameHistoryModel extends BListModel<List<GameHistoryEntity>, GameHistoryEntity> {

    public GameHistoryModel(List<GameHistoryEntity> historyEntityList) {
        super(historyEntityList);
    }

    @Override
    protected Call<ResModel<List<GameHistoryEntity>>> getModelCall() {
        // Uses the inherited page counter with a fixed page size of 10.
        return ApiManager.getInstance().getOrderApi().getGameHistory(page, 10);
    }

    @Override
    public List<GameHistoryEntity> map(ResModel<List<GameHistoryEntity>> model) {
        // Both branches return the response data unchanged, so a null payload comes back as a null
        // list.
        return model.getData() == null ? null : model.getData();
    }
}
