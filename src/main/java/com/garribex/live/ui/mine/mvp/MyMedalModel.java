/*
 * Loads the medal list from the main API as a single object and also offers two one-off calls:
 * toggling whether a medal is worn and fetching medal descriptions. Both extra calls are enqueued
 * asynchronously with the caller's callback, and each returns its Call so the caller can cancel
 * it.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.mine.entity.MedalDescriptionEntity;
import com.garribex.live.ui.mine.entity.MedalEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.ResModelCallback;

import java.util.List;

import retrofit2.Call;

public class MyMedalModel extends BModel<MedalEntity> {
    private MedalEntity entity;
    private MainApi api =  ApiManager.getInstance().getMainApi();
    @Override
    protected Call<ResModel<MedalEntity>> getModelCall() {
        return api.getMedalList();
    }

    @Override
    public boolean isEmpty() {
        // Empty until a response with a non-null body has been stored; a later null body makes it
        // empty again.
        return entity ==null;
    }

    @Override
    public void setData(boolean isRefresh, ResModel<MedalEntity> ret) {
        entity = ret.getData();
    }

    public Call getBelt(MedalEntity.MedalListBean.ListBean item, ResModelCallback resModelCallback){
       // Sends the opposite of the current wear flag: a worn medal sends 0 and an unworn one sends
       // 1.
       Call call =  api.updateWear(item.getId(),item.isWear()?0:1);
        call.enqueue(resModelCallback);
        return call;
    }

    public Call getMedalDescription(ResModelCallback2<List<MedalDescriptionEntity>> dataCallback){
        Call<ResModel<List<MedalDescriptionEntity>>> call =  api.getMedalDescriptions();
        call.enqueue(dataCallback);
        return call;
    }
}
