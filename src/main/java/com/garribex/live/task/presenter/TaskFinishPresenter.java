/*
 * Reports a task to the server as finished by its id. The call is tracked with addCall, and both
 * outcomes are only logged under the finishTask tag, so nothing reaches the view.
 */
package com.garribex.live.task.presenter;

import android.util.Log;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ResModelCallback;

import retrofit2.Call;

public class TaskFinishPresenter extends BasePresenter<BaseView> {

    public TaskFinishPresenter(BaseView baseView) {
        super(baseView);
    }

    public void finishTask(String task_id) {
        // The id goes straight to finishedTask with no check for null or empty values.
        Call<ResModel> task = ApiManager.getInstance().getUserRootApi().finishedTask(task_id);
        addCall(task);
        task.enqueue((ResModelCallback) new ResModelCallback<ResModel>() {
            @Override
            public void onSuccess(ResModel resModel, String msg) {
                Log.d("finishTask", "onSuccess");
            }

            @Override
            public void onError(Throwable t) {
                Log.d("finishTask", "onFailure");
            }
        });
    }
}
