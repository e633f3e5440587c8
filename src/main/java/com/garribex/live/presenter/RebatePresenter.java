/*
 * Handles three activity requests through ActivityGiftModel for a RebateView: loading a gift
 * promotion, loading an invest rebate and claiming a gift. Each method turns loading on before its
 * request and off in both callbacks. The rebate load broadcasts a positive diamond amount on
 * EventBus as a DoubleHolder and sends ApiException code 20020 to showAlreadyOwned. The claim
 * returns the id to the view together with the server message.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.event.DoubleHolder;
import com.garribex.live.ui.live.entity.DoubleElevenGiftEntity;
import com.garribex.live.ui.live.entity.InvestRebateEntity;
import com.garribex.live.ui.live.model.ActivityGiftModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import org.greenrobot.eventbus.EventBus;

public class RebatePresenter extends BasePresenter<RebatePresenter.RebateView> {


    private ActivityGiftModel model = new ActivityGiftModel();

    public RebatePresenter(RebateView view) {
        super(view);
    }


    public void loadDoubleElevenGift() {
        // Called without a null check, so the view must be attached when the load starts.
        view.setLoading(true);
        ResModelCallback2<DoubleElevenGiftEntity> callback = new ResModelCallback2<DoubleElevenGiftEntity>() {
            @Override
            public void onError(Throwable t) {
                // Error handling sits inside the view check, so a failure that arrives after
                // detach is not passed to ApiErrorHandler.
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(t);
                }
            }

            @Override
            public void onSuccess(DoubleElevenGiftEntity data) {
                if (view != null) {
                    view.setLoading(false);
                    view.showDoubleElevenGift(data);
                }
            }
        };
        addCall(model.loadDoubleElevenGift(callback));
    }

    public void loadInvestRebate(String id) {
        view.setLoading(true);
        ResModelCallback2<InvestRebateEntity> callback = new ResModelCallback2<InvestRebateEntity>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    // Code 20020 is shown as showAlreadyOwned instead of a general error. Every
                    // other failure goes to ApiErrorHandler.
                    if (t instanceof ApiException && ((ApiException) t).getErrorCode() == 20020) {
                        view.showAlreadyOwned();
                    } else {
                        ApiErrorHandler.handleError(t);
                    }
                }
            }

            @Override
            public void onSuccess(InvestRebateEntity data) {
                if (view != null) {
                    view.setLoading(false);
                    // Zero or negative diamonds post nothing. For example, 30 posts
                    // DoubleHolder(30). The message is shown in both cases.
                    if (data.getDiamonds() > 0) {
                        EventBus.getDefault().post(new DoubleHolder(data.getDiamonds()));
                    }
                    view.showRebateMessage(data.getMsg());
                }
            }
        };
        addCall(model.loadInvestRebate(id, callback));
    }

    public void claimRebate(String id) {
        view.setLoading(true);
        ResModelCallback2<ResMsg> callback = new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                }
                // Unlike in the other two methods, the error handler here runs even when the view
                // is gone.
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data) {
                if (view != null) {
                    view.setLoading(false);
                    // The claimed id is returned with the message, so the view can match the
                    // result to its item.
                    view.showResultMessage(data.getMsg(), id);
                }
            }
        };
        addCall(model.claimGift(id, callback));
    }

    public interface RebateView extends BaseView {
        void showRebateMessage(String message);

        void showDoubleElevenGift(DoubleElevenGiftEntity gift);

        void showAlreadyOwned();

        void showResultMessage(String message, String id);
    }


}
