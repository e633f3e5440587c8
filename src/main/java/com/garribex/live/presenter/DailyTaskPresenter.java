/*
 * Claims a daily-task diamond reward through DailyTaskModel and hands the result to a
 * DiamondCallback. It does not extend BasePresenter, so the owner must call cancelRequests itself
 * to stop a claim that is still running.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.entity.ReceiveDiamondResult;
import com.garribex.live.ui.live.model.DailyTaskModel;
import com.garribex.live.ui.live.view.DiamondCallback;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class DailyTaskPresenter {


    DiamondCallback view;
    DailyTaskModel dailyTaskModel;


    public DailyTaskPresenter(DiamondCallback diamondCallback){
        this.view = diamondCallback;
        dailyTaskModel = new DailyTaskModel(null);
    }


    /**
     * Each receiveReward call stores its request in receiveCall and overwrites the previous one,
     * so cancelRequests can reach only the latest claim.
     */
    Call<ResModel<ReceiveDiamondResult>> pendingCall, receiveCall;

    public void cancelRequests(){
        if(pendingCall!= null)pendingCall.cancel();
        if(receiveCall!= null)receiveCall.cancel();

    }

    public void receiveReward(String awardId){

        receiveCall = dailyTaskModel.receiveTaskReward(awardId, new ResModelCallback2<ReceiveDiamondResult>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ReceiveDiamondResult result) {
                if(view!= null)view.onDiamondReceived(result);
            }
        });
    }

}
