/*
 * Submits a host application (real name, card id, mobile, image and video URL) through
 * HostApplyModel and reports to a LiveCommonView. Success is signalled by showEmpty. On failure,
 * ApiErrorHandler runs and the view is shown the exception's text.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.ui.live.model.HostApplyModel;
import com.garribex.live.ui.live.view.LiveCommonView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

public class HostApplyPresenter extends BasePresenter<LiveCommonView> {

    HostApplyModel model = new HostApplyModel();

    public HostApplyPresenter(LiveCommonView view) {
        super(view);
    }

    public void applyHost(String realname, String cardId, String mobile, String image, String videoUrl) {
        ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    // toString gives the exception class name as well as its message, not the
                    // message alone.
                    view.showMessage(t.toString());
                }
            }

            @Override
            public void onSuccess(ResModel data, String message) {
                if (view != null) {
                    view.showEmpty();
                }
            }
        };
        currentCall = model.hostApply(realname, cardId, mobile, image, videoUrl, callback);
        addCall(currentCall);
    }


}
