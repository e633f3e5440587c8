/*
 * Places a guardian purchase order through an injected BecomeGuardianModel and reports to a
 * GuardianView. Loading is switched on before the request and off in both outcomes. On success,
 * the wealth value from the response is broadcast on EventBus as a TextValue and shown with the
 * server message. An ApiException with code 20020 goes to showAlreadyGuardian instead of the
 * general error handler.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.event.TextValue;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.live.model.BecomeGuardianModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

import org.greenrobot.eventbus.EventBus;

public class GuardianPresenter extends BasePresenter<GuardianPresenter.GuardianView> {

    private BecomeGuardianModel guardianModel;

    public GuardianPresenter(GuardianView view, BecomeGuardianModel guardianModel) {
        super(view);
        this.guardianModel = guardianModel;
    }

    public void payGuardian(String targetUserId, String weeksId) {
        // view is used here without a null check, so payGuardian expects an attached view at call
        // time.
        view.setLoading(true);
        ResModelCallback<CreateOrderResponseEntity> callback = new ResModelCallback<CreateOrderResponseEntity>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                }
                if (t instanceof ApiException && ((ApiException) t).getErrorCode() == 20020) {
                    if (view != null) view.showAlreadyGuardian();
                } else {
                    ApiErrorHandler.handleError(t);
                }
            }

            @Override
            public void onSuccess(CreateOrderResponseEntity data, String msg) {
                // The TextValue post is inside the null check, so no event is sent if the view has
                // gone by the time the order succeeds.
                if (view != null) {
                    EventBus.getDefault().post(new TextValue(data.getWealth()));
                    view.setLoading(false);
                    view.showPaySuccess(data.getWealth(), msg);
                }
            }
        };

        // Kept in currentCall as well as passed to addCall.
        currentCall = guardianModel.getGuardPayOrder(targetUserId, weeksId, callback);
        addCall(currentCall);
    }

    public interface GuardianView extends BaseView {
        void showPaySuccess(String amount, String msg);

        void showAlreadyGuardian();
    }
}
