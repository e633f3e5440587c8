/*
 * Fetches the sign-in information through SignInModel and passes it to the view. Errors go to
 * ApiErrorHandler, and the view gets no error callback.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.home.model.SignInModel;
import com.garribex.live.ui.home.signin.entity.SignInfo;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

public class SignInPresenter extends BasePresenter<SignInPresenter.SignInView> {
    SignInModel model;
    public SignInPresenter(SignInView view,SignInModel model) {
        super(view);
        this.model = model;
    }

    public void loadSignInfo() {
        ResModelCallback2 callback = new ResModelCallback2<SignInfo>() {

            @Override
            public void onSuccess(SignInfo data) {
                if (view != null) {
                    // The data is passed on as received, which may be null.
                    view.showSignInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }
        };
        // The model sends the request and returns the call, which addCall then tracks.
        addCall(model.getSignInfo(callback));
    }

    public interface SignInView extends BaseView {
        void showSignInfo(SignInfo signInfo);

    }
}
