/*
 * Sends an invite-code request with the given url and shows the server's message on success. The
 * view is also kept as a MessageView, because the base presenter is typed only as BaseView and
 * cannot reach showMessage.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class MessagePresenter extends BasePresenter<BaseView> {
    MessageView messageView;

    public MessagePresenter(MessageView view) {
        super(view);
        messageView = view;
    }

    public void sendRequest(String url) {
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getRootApi().applyInviteCode(url);
        // The call is enqueued before it is handed to addCall.
        call.enqueue(new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data) {
                // The text shown comes from the response body's getMsg, not from the callback's
                // message argument.
                messageView.showMessage(data.getMsg());
            }
        });
        addCall(call);
    }

    public interface MessageView extends BaseView {
        void showMessage(String msg);
    }
}
