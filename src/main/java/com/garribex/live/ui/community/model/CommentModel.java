/*
 * Pages through one post's comments with a cursor. Each request sends the post id and the id of
 * the last comment loaded, which is empty on the first page and again after preRefresh.
 */
package com.garribex.live.ui.community.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.ui.community.entity.CommentListEntity;

import java.util.List;

import retrofit2.Call;

/**
 * 评论数据Model
 */
public class CommentModel extends BListModel<CommentListEntity, CommentEntity> {
    String lastId = "";
    String postId;

    public CommentModel(List<CommentEntity> list, String postId) {
        super(list);
        this.postId = postId;
    }

    @Override
    protected Call<ResModel<CommentListEntity>> getModelCall() {
        return ApiManager.getInstance().getCommunityApi().getComments(postId, lastId);
    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        lastId = "";
    }

    /**
     * Paging continues while the last page had any items; a null or empty list stops it and leaves
     * lastId unchanged. Example: a page ending in comment c20 makes the next request send c20 as
     * lastId.
     */
    @Override
    protected boolean ensureHasNext(ResModel<CommentListEntity> response, List<CommentEntity> list) {
        boolean hasData = list != null && list.size() > 0;
        if (hasData) {
            lastId = list.get(list.size() - 1).get_id();
        }
        return hasData;
    }

    @Override
    protected List<CommentEntity> map(ResModel<CommentListEntity> response) {
        // Assumes getData() is non-null.
        return response.getData().records;
    }

}
