/*
 * Sends post-detail actions through CommunityDetailModel and reflects the results in the two
 * views. It also patches a CommentAdapter's list in place for removed comments and like toggles.
 * Successful comments and likes report task completion through TaskFinishPresenter. Adapter
 * positions are always the data index plus the adapter's header count.
 */
package com.garribex.live.ui.community.presenter;

import com.galreren.live.R;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.adapter2.CommentAdapter;
import com.garribex.live.task.presenter.TaskFinishPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.ui.community.entity.CommentResponse;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.community.model.CommunityDetailModel;
import com.garribex.live.ui.community.view.CommentView;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

/**
 * Handles the post detail actions: comments, deletes, follows, likes and shares. view is the base
 * view, and commentView holds the CommentView.
 */
public class CommunityDetailPresenter extends BasePresenter<BaseView> {
    CommunityDetailModel model;
    CommentView commentView;

    /**
     * The same object serves as both view and commentView, so setLoading and the CommentView
     * callbacks reach one screen.
     */
    public CommunityDetailPresenter(CommentView view, CommunityDetailModel model) {
        super(view);
        this.commentView = view;
        this.model = model;
    }

    /**
     * This constructor leaves commentView null, and the model gets an empty id. The success paths of
     * commitComment, attentionUser and likePost call commentView without a null check, so they need the
     * other constructor.
     */
    public CommunityDetailPresenter(BaseView view) {
        super(view);
        model = new CommunityDetailModel("",null);
    }

    /**
     * On success, a CommentEntity is built locally from the session user and the server-assigned
     * id, so the new comment shows without a reload.
     */
    public void commitComment(final String postID, final String content) {
        view.setLoading(true);
        addCall(model.commitComment(postID,content, new ResModelCallback2<CommentResponse>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                view.setLoading(false);
            }

            @Override
            public void onSuccess(CommentResponse data) {
                UserInfoDetailEntity userInfoDetailEntity = UserSession.getInstance().getUserInfo();

                CommentEntity comment = new CommentEntity();
                comment.setContent(content);
                comment.setNickname(userInfoDetailEntity.getNickname());
                // The created time is the device's current time, formatted by DateUtils, not a
                // time from the server.
                comment.setCreatedTime(DateUtils.formatDateTimeString(System.currentTimeMillis()));
                comment.setFaceUrl(userInfoDetailEntity.getFaceUrl());
                comment.set_id(data.getId());
                comment.setUserId(userInfoDetailEntity.getUserId());
                // Like count starts as the string "0" so that computeLikeCount can later parse it.
                comment.setLikeCount("0");

                commentView.onCommentAdded(comment);
                // The COMMENT_DYNAMIC task is reported only after the comment has been handed to
                // the view.
                new TaskFinishPresenter(commentView).finishTask("COMMENT_DYNAMIC");
                view.setLoading(false);
            }
        }));

    }

    /**
     * Removes every row whose id matches. With one header, the item at data index 2 is reported as
     * adapter position 3.
     */
    public void removeCommentFromAdapter(CommentAdapter adapter, String commentId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(commentId)) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i + adapter.getHeaderLayoutCount());
            }
        }
    }

    public void deleteComment(String commentId) {
        view.setLoading(true);

        model.deleteComment(commentId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.setLoading(false);
                }

            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                // Success is reported through showCommentError with the deleted id, and only when
                // commentView is set.
                if (view != null) {
                    view.setLoading(false);
                }
                if (commentView != null) {
                    commentView.showCommentError(commentId);
                }
            }
        });
    }

    public void attentionUser(String userId, boolean attention) {
        // Acting on one's own account shows a toast and sends no request.
        if (UserSession.isCurrentUser(userId)) {
            ToastUtils.showFail2(R.string.toast_fail_community_detail);
            return;
        }

        addCall(model.attentionUser(userId, attention, new ResModelCallback<ResMsg>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(ResMsg resModel, String msg) {
                if (view != null) {
                    // The view receives the requested attention flag, not a value from the
                    // response.
                    commentView.onLikeChanged(userId, attention);
                }
            }
        }));
    }

    public void likePost(final String dynamicId, final String commentId, final boolean like) {

        if (view != null) {
            view.setLoading(true);
        }
        addCall(model.likePost(dynamicId, commentId, like, new ResModelCallback<LikePostEntity>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                }
                // Errors whose message contains interactiveCumulativeIntimacy are dropped without
                // any message. All other errors, including a null throwable, go to
                // ApiErrorHandler.
                if(t!=null&&t.getMessage()!=null&&t.getMessage().contains("interactiveCumulativeIntimacy")){
                }else{
                    ApiErrorHandler.handleError(t);

                }
            }

            @Override
            public void onSuccess(LikePostEntity likePostEntity, String msg) {
                if (view != null) {
                    view.setLoading(false);
                    // onReplied receives the requested like flag, not the server's LikePostEntity.
                    commentView.onReplied(dynamicId, commentId, like);
                    if (like) {
                        // The GIVE_LIKE task is reported only when liking, never when unliking.
                        new TaskFinishPresenter(view).finishTask("GIVE_LIKE");
                    }
                }
            }
        }));
    }

    /**
     * Updates each matching comment: isLike is stored as "1" or "0", the count is recomputed from
     * the old string, and the row is redrawn at index plus header count.
     */
    public void updateCommentLike(CommentAdapter commentAdapter, String commentId, boolean isLike) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            if (commentAdapter.getData().get(i).get_id().equals(commentId)) {
                String likeCount = computeLikeCount(isLike, commentAdapter.getData().get(i).getLikeCount());
                commentAdapter.getData().get(i).setIsLike(isLike ? "1" : "0");
                commentAdapter.getData().get(i).setLikeCount(likeCount);
                commentAdapter.notifyItemChanged(i + commentAdapter.getHeaderLayoutCount());
            }
        }

    }

    /**
     * Parses the stored count, adds or removes one, and floors at zero. For example, ("5", true)
     * gives "6", ("0", false) stays "0", and ("-3", false) gives "0". A non-numeric or null string
     * makes Integer.parseInt throw NumberFormatException. Incrementing Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE.
     */
    public String computeLikeCount(boolean inc, String oldLikeCount) {
        int originCount = Integer.parseInt(oldLikeCount);

        if (inc) {
            originCount++;
        } else {
            if (originCount <= 0) {
                originCount = 0;
            } else {
                originCount--;
            }
        }

        return originCount + "";
    }

    public void sharePost(final String dynamicId) {
        if (view != null) {
            view.setLoading(true);
        }
        // Loading is cleared on both paths. onShared is called only when commentView is set.
        addCall(model.postShare(dynamicId, new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable t) {
                ApiErrorHandler.handleError(t);
                if (view != null) {
                    view.setLoading(false);
                }
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (view != null) {
                    view.setLoading(false);
                }
                if (commentView != null) {
                    commentView.updateShareCount();
                }
            }
        }));
    }
}
