/*
 * Presenter for an SMS-code flow. sendCode asks the root API to text a code to a phone.
 * submitVerify sends phone, account, new password and that code to the user API's resetPassword
 * call and tells the view when it succeeds. Both methods register their call with addCall, and
 * only submitVerify changes the loading state.
 */
package com.garribex.live.ui.user.login;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResponseCallback;

import retrofit2.Call;

public class VerifyCodePresenter extends BasePresenter<VerifyCodePresenter.VerifyView> {

    public interface VerifyView extends BaseView {
        void onVerifySuccess();
    }

    public VerifyCodePresenter(VerifyView view) {
        super(view);
    }

    public void sendCode(String phone) {
        ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
            // A send failure prints its stack trace and goes to the global handler; neither
            // callback touches the view.
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                ToastUtils.showSuccess2(msg);
            }
        };
        // The second argument is the fixed string "03", and on success only the server message is
        // toasted.
        Call call = ApiManager.getInstance().getRootApi().sendSms(phone, "03");
        call.enqueue(callback);
        addCall(call);
    }

    public void submitVerify(String phone, String account, String pass, String code) {
        if (view != null) {
            view.setLoading(true);
        }

        Call call = ApiManager.getInstance().getUserApi().resetPassword(phone, account, pass, code);
        addCall(call);

        call.enqueue(new ResponseCallback() {
            @Override
            public void onError(Throwable throwable) {
                // The loading reset and the global error handling run only while a view is
                // attached, so with no view a failure shows nothing.
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(throwable);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (view != null) {
                    // Loading is cleared before onVerifySuccess, so the view is no longer in its
                    // loading state when it reacts.
                    view.setLoading(false);
                    ((VerifyView) view).onVerifySuccess();
                }
            }
        });
    }
}
