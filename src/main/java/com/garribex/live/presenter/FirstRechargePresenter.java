/*
 * Loads the first-recharge gift box for a user straight from the root API and passes it, or an
 * error signal, to a FirstRechargeView. The most recent call is kept in a field so cancelRequest
 * can cancel it, and it is also registered through addCall.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class FirstRechargePresenter extends BasePresenter<FirstRechargePresenter.FirstRechargeView> {

    /**
     * Holds only the latest request. A second loadFirstRecharge overwrites it, so cancelRequest
     * then reaches only the newer one.
     */
    private Call<ResModel<LiveFirstRechargeEntity>> call;

    public FirstRechargePresenter(FirstRechargeView view) {
        super(view);
    }

    /**
     * Replaces the base cancel. The field is nulled after cancelling, so a repeated call does
     * nothing.
     */
    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public void loadFirstRecharge(String userId) {
        call = ApiManager.getInstance().getRootApi().getGiftBoxById(userId);
        call.enqueue(new ResModelCallback2<LiveFirstRechargeEntity>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.onFirstRechargeError();
                }
            }

            @Override
            public void onSuccess(LiveFirstRechargeEntity data) {
                if (view != null) {
                    view.showFirstRecharge(data);
                }
            }
        });
        // Registered after enqueue, so the call is already running when addCall receives it.
        addCall(call);
    }

    public interface FirstRechargeView extends BaseView {
        void showFirstRecharge(LiveFirstRechargeEntity data);

        void onFirstRechargeError();
    }
}
