/*
 * Sends one grab request per call to the share API with the live id, the current user's id and
 * nickname, the type and the room id. The call is registered with addCall before it is enqueued.
 * The view hears back only when the result says a prize was won, and errors are only logged.
 */
package com.garribex.live.ui.live.redenvelope;

import android.util.Log;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.redenvelope.entity.RedPackageResultEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class RedEnvelopePresenter extends BasePresenter<LiveRedEnvelopeListener> {

    public RedEnvelopePresenter(LiveRedEnvelopeListener view) {
        super(view);
    }

    public void sendRedEnvelope(String liveId, int type, String roomId) {
        Call<ResModel<RedPackageResultEntity>> call = ApiManager.getInstance().getShareApi()
                .robPackage(liveId, UserSession.getInstance().getUserInfo().getUserId(), UserSession.getInstance().getUserInfo().getNickname(), type, roomId);
        addCall(call);
        call.enqueue(new ResModelCallback2<RedPackageResultEntity>() {
            @Override
            public void onError(Throwable t) {
                Log.e("RedEnvelopePresenter", "onFailure: " + t.getMessage(), t);
            }

            @Override
            public void onSuccess(RedPackageResultEntity data) {
                // Returns early when the view is gone or the body has no data; a result without a
                // prize also produces no callback.
                if (view == null || data == null) {
                    return;
                }
                if (data.isPrize()) {
                    view.onRedEnvelopeSuccess(data.getDiamond());
                }
            }
        });
    }

}
