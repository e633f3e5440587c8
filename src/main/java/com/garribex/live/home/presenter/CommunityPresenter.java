/*
 * Handles follow, like and share actions on community posts through static CommunityModel calls,
 * and reports results to CommunityView. Likes are single-flight: likeInProgress blocks new like
 * requests until the pending one succeeds or fails. Two helpers patch comment counts and like
 * state in a VideoFeedAdapter's data and refresh the changed rows.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.adapter3.VideoFeedAdapter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;

public class CommunityPresenter extends BasePresenter<CommunityPresenter.CommunityView> {
    /**
     * Set before a like request starts and cleared in both of its callbacks; it is the only guard
     * against duplicate likes.
     */
    private boolean likeInProgress;
    private CommunityModel communityModel;

    public CommunityPresenter(CommunityView view, CommunityModel model) {
        super(view);
        this.communityModel = model;
    }

    public void followAuthor(String userId, boolean isFollow) {
        // The current user cannot follow themselves, so no request is sent.
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.myself_cannot_operate);
            return;
        }
        ResModelCallback<ResMsg> callback = new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(ResMsg data, String msg) {
                if(view != null){
                    view.onFollowChanged(userId, isFollow);
                }
            }
        };
        addCall(CommunityModel.attentionUser(userId,isFollow,callback));
    }

    public void likePost(String postId, boolean isLike) {

        // A second tap while a like is pending is dropped, not queued.
        if (likeInProgress) {
            return;
        }

        if (view != null) {
            view.setLoading(true);
        }

        likeInProgress = true;

        addCall(CommunityModel.likePost(postId, isLike, new ResModelCallback<LikePostEntity>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                }
                likeInProgress = false;
                // Errors whose message contains this key are not passed on after loading is
                // cleared, so no error handling is shown for them.
                if (e != null && e.getMessage() != null && e.getMessage().contains("interactiveCumulativeIntimacy")) {
                    return;
                }
                ApiErrorHandler.handleError(e);
            }

            @Override
            public void onSuccess(LikePostEntity data, String msg) {
                likeInProgress = false;
                if (view != null) {
                    view.setLoading(false);
                    view.onLikeChanged(postId, isLike);
                }
            }
        }));
    }

    /**
     * Unlike likePost there is no in-flight guard, so repeated calls send repeated share requests.
     */
    public void sharePost(String communityId) {
        if (view != null) {
            view.setLoading(true);
        }

        addCall(CommunityModel.postShare(communityId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable e) {
                ApiErrorHandler.handleError(e);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(ResModel data, String msg) {
                if (view != null) {
                    view.setLoading(false);
                }
            }
        }));
    }

    public void updateCommentCount(VideoFeedAdapter adapter,String communityId,String commentCount){
        // Every item whose id matches is updated, not just the first; get_id must be non-null for
        // each item.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(communityId)) {
                adapter.getData().get(i).setCommentCount(commentCount);
                // Adapter positions include header rows, so with one header a match at data index
                // 2 refreshes position 3.
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

    public void updateLikeState(VideoFeedAdapter adapter,String communityId,boolean isLike){
        //更新列表中对应帖子的点赞状态和点赞数
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(communityId)) {
                // The like flag is stored as the string "1" or "0".
                adapter.getData().get(i).setIsLike(isLike?"1":"0");
                int likeCount = adapter.getData().get(i).getLikeCount();
                // The count moves by exactly one per call, so a count of 5 becomes 6 on like and 4
                // on unlike, and calling twice with the same flag moves it twice.
                adapter.getData().get(i).setLikeCount(isLike?likeCount+1:likeCount - 1);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

    public interface CommunityView extends BaseView{
        void onFollowChanged(String userId, boolean isFollow);

        void onLikeChanged(String postId, boolean isLike);
    }
}
