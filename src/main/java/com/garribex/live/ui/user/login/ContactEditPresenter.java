/*
 * Presenter that sends one contact-field update and tells its view when the server accepts it,
 * turning the view's loading state on before the request and off in both callbacks.
 */
package com.garribex.live.ui.user.login;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResponseCallback;

import retrofit2.Call;

public class ContactEditPresenter extends BasePresenter<ContactEditPresenter.ContactEditView> {

    public interface ContactEditView extends BaseView {
        void onContactUpdated();
    }

    public ContactEditPresenter(ContactEditView view) {
        super(view);
    }

    public void updateContact(String field, String value, String password) {
        if (view != null) {
            view.setLoading(true);
        }

        // The user API's updatePassword call receives value, field and password in that order, and
        // the call is registered with addCall before it is enqueued.
        Call call = ApiManager.getInstance().getUserApi().updatePassword(value, field, password);
        addCall(call);

        call.enqueue(new ResponseCallback() {
            @Override
            public void onError(Throwable throwable) {
                // Both callbacks skip all of their work, including the global error handling, when
                // view is null.
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(throwable);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (view != null) {
                    view.setLoading(false);
                    ((ContactEditView) view).onContactUpdated();
                }
            }
        });
    }
}
