/*
 * Sends call ratings and room evaluations to the server for an evaluation screen, and reports
 * completion to an EvaluationView. Each request is enqueued asynchronously and handed to addCall.
 * rateCall ignores its outcome. submitEvaluation goes through TRTCModel and always tells the view
 * it is done.
 */
package com.garribex.live.ui.trtc.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.trtc.model.TRTCModel;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class EvaluationPresenter extends BasePresenter<EvaluationPresenter.EvaluationView> {
    TRTCModel model = new TRTCModel();

    public interface EvaluationView extends BaseView {
        void onEvaluated();
    }

    public EvaluationPresenter(EvaluationView view) {
        super(view);
    }

    public void rateCall(boolean like, String callId) {
        // A like maps to LIKE and anything else to DISLIKE. The rate value is always SPEED, so
        // only the overall value varies between calls.
        String overall = like ? "LIKE" : "DISLIKE";
        String rate = "SPEED";
        // The raw Call type means the response is not typed here, and both callbacks below leave
        // it unread.
        Call call = ApiManager.getInstance().getRootApi().evaluateRecommend(overall, rate, callId);
        call.enqueue(new ResModelCallback2() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public void submitEvaluation(String roomId, String label) {
        Call call = model.evaluate(roomId, label, new ResModelCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                if (view != null) {
                    view.onEvaluated();
                }
            }

            // Failure also calls onEvaluated, so the view gets the same signal whether or not the
            // label was saved.
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onEvaluated();
                }
            }
        });
        addCall(call);
    }

}
