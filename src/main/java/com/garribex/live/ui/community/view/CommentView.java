/*
 * Callbacks through which a comment screen's presenter reports replies, added comments, like
 * changes, share-count updates and error messages to the UI.
 */
package com.garribex.live.ui.community.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.community.entity.CommentEntity;

public interface CommentView extends BaseView
{
    void onReplied(String targetCommentId, String commentId, boolean isSuccess);

    void updateShareCount();

    void onCommentAdded(CommentEntity commentEntity);

    void onLikeChanged(String replyId, boolean isCommentLiked2);

    void showCommentError(String errorMessage);

}
