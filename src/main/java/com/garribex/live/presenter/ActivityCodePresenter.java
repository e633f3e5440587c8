/*
 * Sends two requests through ApiManager, the activity-code fetch and the finishedWatchFiveLive
 * request, and reports their results to the attached ActivityCodeView. Each Call is registered
 * with addCall on the base presenter. Each callback checks view for null before using it, so
 * responses that arrive after the view is gone are dropped. Only the activity-code request has a
 * success path that reaches the view.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.ActivityCodeEntity;
import com.garribex.live.ui.live.view.ActivityCodeView;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class ActivityCodePresenter extends BasePresenter<ActivityCodeView> {
    public ActivityCodePresenter(ActivityCodeView view) {
        super(view);
    }

    public void loadActivityCode(){
        // A success reaches the view through showActivityCode with the parsed entity, and a
        // failure reaches it through showActivityMessage with the throwable's message.
        Call<ResModel<ActivityCodeEntity>> call = ApiManager.getInstance().getMainApi().getActivityCode();
        call.enqueue(new ResModelCallback2<ActivityCodeEntity>() {
            @Override
            public void onError(Throwable throwable) {
                if (view != null){
                    view.showActivityMessage(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(ActivityCodeEntity entity) {
                if (view != null){
                    view.showActivityCode(entity);
                }
            }
        });
        addCall(call);
    }

    public void requestShareStatus(){
        // A raw Call is used here, so the callback gets an untyped ResModel.
        Call call = ApiManager.getInstance().getUserRootApi().finishedWatchFiveLive();
        addCall(call);
        call.enqueue(new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                if (view != null){
                    view.showActivityMessage(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {

            }
        });
    }
}
