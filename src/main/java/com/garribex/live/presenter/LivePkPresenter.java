/*
 * Turns PK events from the live IM layer, which arrive through PkCallback, into server requests
 * made by LivePKModel. Each of the three callbacks starts one request, sends failures to
 * ApiErrorHandler and ignores the success body. It then registers the returned call through
 * addCall.
 */
package com.garribex.live.presenter;

import com.android.liveim.listener.PkCallback;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.model.LivePKModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

import retrofit2.Call;

public class LivePkPresenter extends BasePresenter<BaseView> implements PkCallback {

    /**
     * One model instance serves every PK callback for the presenter's lifetime.
     */
    LivePKModel pkModel = new LivePKModel();

    public LivePkPresenter(BaseView view){
        super(view);
    }

    @Override
    public void onPkInvite(String anchorId, String receiveUserId, String desc, String imageUrl) {
        // An invite is answered with replayGameComePk, using the same anchor, receiver,
        // description and image values it arrived with.
        Call call = pkModel.replayGameComePk(anchorId, receiveUserId, desc, imageUrl, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResModel obj, String msg) {

            }
        });
        addCall(call);
    }

    @Override
    public void onPkNotice(int payPk, String gamePkId) {
        // payPk and gamePkId are passed unchanged to continueGameComePk, and nothing from the
        // response is shown to the user.
        Call call = pkModel.continueGameComePk(payPk, gamePkId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResModel obj, String msg) {

            }
        });
        addCall(call);
    }

    @Override
    public void onPkResult(String anchorId, String userId, String desc) {
        Call call = pkModel.sendGamePk(anchorId, userId, desc, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResModel obj, String msg) {

            }
        });
        addCall(call);
    }
}
