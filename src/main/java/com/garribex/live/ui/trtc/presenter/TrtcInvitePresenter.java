/*
 * Sends an invitation signal and loads invitation status, the next intimacy reward and a greeting
 * for a call invitation screen, handing the results to a TrtcInviteView. Each of the four methods
 * enqueues one Retrofit call, registers it with addCall, and drops errors without telling the
 * view.
 */
package com.garribex.live.ui.trtc.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.FindBeInvitedEntity;
import com.garribex.live.ui.mine.entity.ChatIntimacyAwardEntity;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class TrtcInvitePresenter extends BasePresenter<TrtcInvitePresenter.TrtcInviteView> {

    public TrtcInvitePresenter(TrtcInviteView view) {
        super(view);
    }

    public void sendSignal(String callId) {
        // Uses the same inviteCertification request as InvitePresenter.sendInvite, but shows no
        // toast and does no error handling; both outcomes are ignored.
        Call<ResModel<Object>> call = ApiManager.getInstance().getSocialApi().inviteCertification(callId);
        call.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public void checkInviteCertification(String callId) {
        Call<ResModel<FindBeInvitedEntity>> call = ApiManager.getInstance().getSocialApi().findBeInvited(callId);
        call.enqueue(new ResModelCallback2<FindBeInvitedEntity>() {
            @Override
            public void onSuccess(FindBeInvitedEntity data) {
                // Only the boolean from isInviteCertification reaches the view. A null response
                // leaves the view without an update.
                if (data == null) {
                    return;
                }
                if (view != null) {
                    view.showCertification(data.isInviteCertification());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }


    /**
     * 加载亲密度奖励
     */
    public void loadIntimacyAward(String userId) {
        // The reward is looked up for the given user id through getNextIntimacyReward.
        Call<ResModel<ChatIntimacyAwardEntity>> call = ApiManager.getInstance().getRootApi().getNextIntimacyReward(userId);
        call.enqueue(new ResModelCallback2<ChatIntimacyAwardEntity>() {
            @Override
            public void onSuccess(ChatIntimacyAwardEntity data) {
                // A null reward is skipped rather than passed to showIntimacyAward.
                if (data == null) {
                    return;
                }
                if (view != null) {
                    view.showIntimacyAward(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public void loadGreeting() {
        Call<ResModel<String>> call = ApiManager.getInstance().getSocialApi().getOnlineCustomer();
        call.enqueue(new ResModelCallback2<String>() {
            @Override
            public void onSuccess(String data) {
                // The string is passed on without a null check, unlike the other loaders in this
                // class.
                if (view != null) {
                    view.showGreeting(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    /**
     * Callbacks this presenter drives. Each is invoked only after its request succeeds and while
     * the view is non-null.
     */
    public interface TrtcInviteView extends BaseView {
        void showIntimacyAward(ChatIntimacyAwardEntity data);

        void showCertification(boolean isCertification);

        void showGreeting(String data);
    }
}
