/*
 * Loads the red envelope activity for a room and reports it to the view. Each call to
 * fetchActivity issues one request, registers it through addCall, and on completion passes either
 * the entity to showActivity or an error text to showToast.
 */
package com.garribex.live.ui.live.redenvelope.dialog.gift;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.redenvelope.entity.RedEnvelopeActivityEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.Objects;

import retrofit2.Call;

public class LiveRedEnvelopeGiftPresenter extends BasePresenter<LiveRedEnvelopeGiftView> {
    private String roomId;

    public LiveRedEnvelopeGiftPresenter(LiveRedEnvelopeGiftView view, String roomId) {
        super(view);
        this.roomId = roomId;
    }

    public void fetchActivity() {
        Call<ResModel<RedEnvelopeActivityEntity>> call = ApiManager.getInstance()
                .getMainApi().getAnchorRedPacketDetail(roomId);
        addCall(call);
        // Both callbacks return early once the view is detached, so a late response touches no
        // view.
        call.enqueue(new ResModelCallback2<RedEnvelopeActivityEntity>() {
            @Override
            public void onError(Throwable t) {
                // A null throwable is ignored, and no toast appears.
                if (view == null || t == null) {
                    return;
                }
                // When the throwable has no message, its string form is shown instead.
                view.showToast(Objects.toString(t.getMessage(), t.toString()));
            }

            @Override
            public void onSuccess(RedEnvelopeActivityEntity data) {
                if (view == null) {
                    return;
                }
                view.showActivity(data);
            }
        });
    }
}
