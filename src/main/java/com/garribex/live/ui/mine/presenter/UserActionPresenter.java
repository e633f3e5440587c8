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

        void onExchangeError();
    }

    public UserActionPresenter(UserActionPresenter.UserActionView view) {
        super(view);
    }

    /**
     * Sends the meal id together with the current user's id. No loading state is switched on
     * or off here.
     */
    public void exchangeMeal(String mealId) {
        Call call = ApiManager.getInstance().getRootApi().exchangeSettlementMeal(mealId, UserSession.getInstance().getUserId2());
        call.enqueue(new ResModelCallback() {
            @Override
            public void onError(Throwable e) {
                // The toast is shown even when no view is attached; only onExchangeError needs the
                // view.
                ToastUtils.showFail2(e.getMessage());
                if (null != view) {
                    view.onExchangeError();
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
