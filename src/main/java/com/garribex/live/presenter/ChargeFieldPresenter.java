/*
 * Drives paid-room settings through CreateLiveModel: one call asks for a user's charge limit, the
 * other updates the price. The limit result passes no data to the view; onChargeFieldLimit is only
 * a signal. A price update with is_fee equal to 1 is announced on EventBus as an
 * EventMsgHostChargeState. Any other is_fee value just shows the server message as a toast.
 */
package com.garribex.live.presenter;

import com.android.liveim.event.EventMsgHostChargeState;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.live.model.CreateLiveModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import org.greenrobot.eventbus.EventBus;

public class ChargeFieldPresenter extends BasePresenter<ChargeFieldPresenter.ChargeFieldView> {

    CreateLiveModel model = new CreateLiveModel();

    public ChargeFieldPresenter(ChargeFieldView view) {
        super(view);
    }

    public void loadChargeFieldLimit(String userId) {
        ResModelCallback2<ResMsg> callback = new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data) {
                if (view != null) {
                    view.onChargeFieldLimit();
                }
            }
        };
        addCall(model.getChargeFieldLimit(userId, callback));
    }

    /**
     * diamond is sent to the model as given. is_fee is not sent at all; it only chooses how
     * success is reported.
     */
    public void updateChargeFieldPrice(String diamond, int is_fee) {
        ResModelCallback2<ResMsg> callback = new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data) {
                // Example: updateChargeFieldPrice("50", 1) posts an event with is_fee 1, fee_count
                // "50" and the server message. With is_fee 0, no event is posted and a toast is
                // shown instead.
                if (is_fee == 1) {
                    EventMsgHostChargeState stateEvent = new EventMsgHostChargeState();
                    stateEvent.setIs_fee(1);
                    stateEvent.setFee_count(diamond);
                    stateEvent.setMsg(data.getMsg());
                    EventBus.getDefault().post(stateEvent);
                } else {
                    ToastUtils.showSuccess2(data.getMsg());
                }
            }
        };
        addCall(model.updateChargeFieldPrice(diamond, callback));
    }

    public interface ChargeFieldView extends BaseView {
        void onChargeFieldLimit();
    }

}
