/*
 * Sends follow, like and share requests for feed posts, passes each success back to the view
 * through AttentionView, and patches the feed adapter's items in place afterwards. Each request is
 * registered with addCall from BasePresenter. Success paths check view for null, since a response
 * can arrive after the view is gone. Errors go to ApiErrorHandler, and success toasts show the
 * server's msg. The update methods scan the adapter's list for the first matching item, change its
 * fields, then redraw the whole list.
 */
package com.garribex.live.ui.home.attention;

import com.galreren.live.R;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.session.UserSession;
import com.garribex.live.adapter3.CommunityFeedAdapter2;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

public class AttentionPresenter extends BasePresenter<AttentionPresenter.AttentionView> {

    public AttentionPresenter(AttentionView view) {
        super(view);
    }

    /**
     * Following yourself is refused locally with a failure toast and no request is sent. Otherwise
     * follow true asks to follow and false to unfollow, and the same userId and flag go back to
     * onAttentionResult.
     */
    public void attentionUser(final String userId, final boolean follow) {
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.toast_fail_community_detail);
            return;
        }
        addCall(CommunityModel.attentionUser(userId, follow, new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(ResMsg data, String msg) {
                ToastUtils.showSuccess2(msg);
                if (view != null) {
                    view.onAttentionResult(userId, follow);
                }
            }
        }));
    }

    /**
     * isLike is the state being requested, not the current one. On success the toast is shown only
     * while the view is still attached, unlike attentionUser, which shows it first.
     */
    public void likePost(final String postId, boolean isLike) {
        addCall(CommunityModel.likePost(postId, isLike, new ResModelCallback<LikePostEntity>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(LikePostEntity data, String msg) {
                if (view != null) {
                    ToastUtils.showSuccess2(msg);
                    view.onLikeResult(postId, isLike);
                }
            }
        }));
    }

    /**
     * The loading indicator is switched on before the request and switched off on both error and
     * success, so a failed share does not leave the view stuck loading.
     */
    public void sharePost(final String postId) {
        if (view != null) {
            view.setLoading(true);
        }
        addCall(CommunityModel.postShare(postId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(ResModel data, String msg) {
                ToastUtils.showSuccess2(msg);
                if (view != null) {
                    view.setLoading(false);
                    view.onShareResult(postId);
                }
            }
        }));
    }

    /**
     * Matches on post id and stops at the first hit; number is stored as the string given. If no
     * item matches, nothing changes and no redraw happens.
     */
    public void updateCommentCount(CommunityFeedAdapter2 adapter, String id, String number) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(id)) {
                adapter.getData().get(i).setCommentCount(number);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the flag to "1" or "0" and moves the count one step the same way, e.g. 7 likes become 8
     * on like and 6 on unlike. The count comes from the item rather than the server, so each call
     * moves it once more.
     */
    public void updateLikeState(CommunityFeedAdapter2 adapter, String id, boolean isLike) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(id)) {
                adapter.getData().get(i).setIsLike(isLike ? "1" : "0");
                int likeCount = adapter.getData().get(i).getLikeCount();
                adapter.getData().get(i).setLikeCount(isLike ? ++likeCount : --likeCount);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Matches on the author's user id rather than a post id, and stops at the first post by that
     * author in the list.
     */
    public void updateAttentionState(CommunityFeedAdapter2 adapter, String userId, boolean isFollow) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(userId)) {
                adapter.getData().get(i).setIsAttention(isFollow ? "1" : "0");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Callbacks reached only from the success path of the matching request above.
     */
    public interface AttentionView extends BaseView {

        void onAttentionResult(String userId, boolean isFollow);

        void onLikeResult(String id, boolean isLike);

        void onShareResult(String id);
    }
}
