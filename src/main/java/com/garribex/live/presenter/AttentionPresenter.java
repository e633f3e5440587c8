/*
 * Sends follow, unfollow and fan-removal requests through LiveRoomModel for a FollowResultView. A
 * follow request for the current user's own id is refused locally with a failure toast and never
 * reaches the model. On success the view is told to refresh, and follow changes are broadcast on
 * EventBus as a ToggleText for any subscriber. The quiet variant can suppress that broadcast and
 * the toast. Failures go only to ApiErrorHandler, and the view is not told.
 */
package com.garribex.live.presenter;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.event.ToggleText;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AttentionPresenter extends BasePresenter<FollowResultView> {

    LiveRoomModel model = new LiveRoomModel();

    public AttentionPresenter(FollowResultView view) {
        super(view);
    }

    /**
     * status is passed to the model unchanged. In the broadcast ToggleText, only status == 1
     * counts as following; any other value counts as not following.
     */
    public void attentionUser(String userId, int status) {
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.can_not_self_follow);
            return;
        }
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data, String message) {
                if (view != null) {
                    view.showFollowResult();
                }
                // Example: attentionUser(id, 1) posts ToggleText(id, true), and attentionUser(id,
                // 0) posts ToggleText(id, false).
                EventBus.getDefault().post(new ToggleText(userId, status == 1));
                ToastUtils.showSuccess2(message);
            }
        };

        addCall(model.attentionUser(userId, status, callback));
    }

    /**
     * Same as attentionUser, except that quietly = true keeps the view refresh but skips the
     * EventBus post and the success toast.
     */
    public void attentionUserQuietly(String userId, int status, boolean quietly) {
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.can_not_self_follow);
            return;
        }
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data, String message) {
                if (view != null) {
                    view.showFollowResult();
                }
                if (!quietly) {
                    EventBus.getDefault().post(new ToggleText(userId, status == 1));
                    ToastUtils.showSuccess2(message);
                }
            }
        };

        addCall(model.attentionUser(userId, status, callback));
    }

    /**
     * The raw list of ids goes straight to the model. There is no self-id check and no EventBus
     * post on this path.
     */
    public void delFans(List userId) {
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg data, String message) {
                if (view != null) {
                    view.showFollowResult();
                }
                ToastUtils.showSuccess2(message);
            }
        };

        addCall(model.delFans(userId, callback));
    }


}
