/*
 * Loads the daily task list and claims rewards. getDailyTasks takes no page argument, so each load
 * returns the whole list, which map passes through unchanged. The two claim methods enqueue right
 * away and return their Call.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.live.entity.DailyTaskEntity;
import com.garribex.live.ui.live.entity.ReceiveDiamondResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DailyTaskModel extends BListModel<List<DailyTaskEntity>, DailyTaskEntity> {
    MainApi mainApi;

    public DailyTaskModel(List<DailyTaskEntity> mList) {
        super(mList);
        mainApi = ApiManager.getInstance().getMainApi();
    }

    @Override
    protected Call<ResModel<List<DailyTaskEntity>>> getModelCall() {
        return mainApi.getDailyTasks();
    }

    @Override
    protected List<DailyTaskEntity> map(ResModel<List<DailyTaskEntity>> entityResModel) {
        return entityResModel.getData();
    }

    /**
     * Claims the general daily reward, so no task id is needed.
     */
    public Call<ResModel<ReceiveDiamondResult>> receiveDiamond(Callback<ResModel<ReceiveDiamondResult>> callback) {
        Call<ResModel<ReceiveDiamondResult>> call = mainApi.receiveDailyReward();
        call.enqueue(callback);
        return call;
    }

    /**
     * Claims the reward for one task, identified by dailyId.
     */
    public Call<ResModel<ReceiveDiamondResult>> receiveTaskReward(String dailyId, Callback<ResModel<ReceiveDiamondResult>> callback) {
        Call<ResModel<ReceiveDiamondResult>> call = mainApi.receiveTaskReward(dailyId);
        call.enqueue(callback);
        return call;
    }
}
