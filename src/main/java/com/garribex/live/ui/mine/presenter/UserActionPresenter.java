package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.ResModelCallback;

import retrofit2.Call;

/**
 * 用户行为 presenter
 */
public class UserActionPresenter extends BasePresenter<UserActionPresenter.UserActionView> {

    public interface UserActionView extends BaseView {

        void showMessage(String msg);

        void onFeedbackError();
    }

    public UserActionPresenter(UserActionPresenter.UserActionView view) {
        super(view);
    }

    /**
     * Sends the feedback text together with the current user's id. No loading state is switched on
     * or off here.
     */
    public void submitFeedback(String content) {
        Call call = ApiManager.getInstance().getRootApi().exchangeSettlementMeal(content, UserSession.getInstance().getUserId2());
        call.enqueue(new ResModelCallback() {
            @Override
            public void onError(Throwable e) {
                // The toast is shown even when no view is attached; only onFeedbackError needs the
                // view.
                ToastUtils.showFail2(e.getMessage());
                if (null != view) {
                    view.onFeedbackError();
                }
            }

            @Override
            public void onSuccess(Object o, String msg) {
                if (null != view) {
                    view.showMessage(msg);
                }
            }
        });
        addCall(call);
    }
}
