/*
 * Reports a user for a host with a reason through ReportModel, shows the server's message as a
 * toast on success and then notifies a ReportListener. It does not extend BasePresenter, so the
 * only request it tracks is the latest report, held in the call field for cancel.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.model.ReportModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.lib.utils.ToastUtils;

import retrofit2.Call;

public class ReportPresenter {

    private ReportModel reportModel;
    ReportListener listener;

    /**
     * The caller supplies the model instead of it being created here, and a null listener is
     * tolerated.
     */
    public ReportPresenter(ReportModel reportModel, ReportListener reportListener){

        this.listener = reportListener;
        this.reportModel = reportModel;
    }

    public void cancel(){

        if(call!= null)call.cancel();
        if(call!= null)call.cancel();
    }

    private Call call;

    public void reportUser(String hostId, String reason){
        ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResModel obj, String msg) {
                ToastUtils.showSuccess2(msg);
                if(listener != null){
                    listener.onSuccess();
                }
            }
        };

        call = reportModel.sceneReportUser(hostId, reason, callback);

    }

    public interface ReportListener{
        void onSuccess();
    }
}
