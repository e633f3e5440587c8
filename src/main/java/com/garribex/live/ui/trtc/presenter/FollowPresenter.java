/*
 * Asks the server whether a user is followed and passes the answer to a FollowView as a plain
 * boolean. The request is enqueued and registered with addCall. Errors are dropped without
 * updating the view.
 */
package com.garribex.live.ui.trtc.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.ResModelCallback2;

import retrofit2.Call;

public class FollowPresenter extends BasePresenter<FollowPresenter.FollowView> {

    public FollowPresenter(FollowView view) {
        super(view);
    }

    public interface FollowView extends BaseView {
        void showFollowStatus(boolean follow);
    }

    public void queryFollowStatus(String userId) {
        // The request goes through getCancellationFlag with the user id, and its Boolean payload
        // is read as the follow state.
        Call<ResModel<Boolean>> call = ApiManager.getInstance().getRootApi().getCancellationFlag(userId);
        call.enqueue(new ResModelCallback2<Boolean>() {
            @Override
            public void onSuccess(Boolean isFollowed) {
                if (view != null) {
                    // A null flag is shown as not followed, which also keeps the unboxing into
                    // showFollowStatus(boolean) from throwing.
                    if (isFollowed == null) {
                        view.showFollowStatus(false);
                    } else {
                        view.showFollowStatus(isFollowed);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

}
