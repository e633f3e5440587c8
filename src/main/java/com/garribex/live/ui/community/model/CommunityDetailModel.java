/*
 * Loads one post's detail together with its comments. It keeps the last response, so isEmpty
 * judges the post itself rather than the comment list. It also sends the detail screen's follow,
 * like, share, comment and delete requests. Each one enqueues its call with the caller's callback
 * and returns the Call.
 */
package com.garribex.live.ui.community.model;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.CommentEntity;
import com.garribex.live.ui.community.entity.CommentResponse;
import com.garribex.live.ui.community.entity.CommunityDetailEntity;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

/***
 *     funtion: 社区详情model
 */
public class CommunityDetailModel extends BListModel<CommunityDetailEntity, CommentEntity> {
    /**
     * Set by map on each load and read by isEmpty.
     */
    ResModel<CommunityDetailEntity> response;
    private String lastId = "";
    String id;
    public CommunityDetailModel(String id, List<CommentEntity> list) {
        super(list);
        this.id = id;
    }

    /**
     * last_id is added only after ensureHasNext has recorded a comment id, so the first request
     * carries just the post id.
     */
    @Override
    protected Call<ResModel<CommunityDetailEntity>> getModelCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        if (!TextUtils.isEmpty(lastId)) {
            params.put("last_id", lastId);
        }
        return ApiManager.getInstance().getCommunityApi().getDynamicDetail(params);

    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        lastId = "";
    }

    /**
     * Records the last comment id for the next request. The result is false whatever the list
     * holds, so the loader asks for no further page.
     */
    @Override
    protected boolean ensureHasNext(ResModel<CommunityDetailEntity> response, List<CommentEntity> list) {
        boolean hasData = list != null && list.size() > 0;
        if (hasData) {
            lastId = list.get(list.size() - 1).get_id();
        }
        return false;
    }

    @Override
    protected List<CommentEntity> map(ResModel<CommunityDetailEntity> response) {
        this.response = response;
        return response.getData().getCommentList();
    }

    /**
     * Sends attention as 1 or 0, along with AttentionModel.isSendIm and the signed-in user's id
     * from UserSession, in a body built by BListModel.getRequestBody.
     */
    public Call<ResModel<ResMsg>> attentionUser(String authorId, boolean isAttention, ResModelCallback<ResMsg> callback) {
        HashMap map = new HashMap();
        map.put("attentionUid", authorId);
        map.put("attention", isAttention ? 1 : 0);
        map.put("sendIm", AttentionModel.isSendIm);
        map.put("userId",  UserSession.getInstance().getUserId2());
        RequestBody body = BListModel.getRequestBody(map);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * A null or empty sonId falls through to likeDynamic with uuid. Any other value is passed to
     * likeComment instead.
     */
    public Call<ResModel<LikePostEntity>> likePost(String uuid, String sonId, boolean isLike, ResModelCallback callback) {
        Call<ResModel<LikePostEntity>> call = null;
        if(!TextUtils.isEmpty(sonId)){
            //点赞的是子评论
            call = ApiManager.getInstance().getCommunityApi().likeComment(sonId);
        }else{
            //点赞的是主评论/帖子

            call = ApiManager.getInstance().getCommunityApi().likeDynamic(uuid);
        }
        call.enqueue(callback);
        return call;
    }

    /**
     * Wraps the post id in a request body for shareDynamic.
     */
    public Call<ResModel> postShare(String id, ResModelCallback callback) {
        HashMap params = new HashMap();
        params.put("id", id);
        RequestBody body = BListModel.getRequestBody(params);
        Call<ResModel> call = ApiManager.getInstance().getCommunityApi().shareDynamic(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Stays true until a response whose data carries a post id has been mapped, so an existing
     * post with no comments does not count as empty.
     */
    @Override
    public boolean isEmpty() {
        return response == null || response.getData() == null || response.getData().get_id() == null;
    }

    /**
     * Sends the post id as dynamicId together with the comment text.
     */
    public Call<ResModel<CommentResponse>> commitComment(String uuid, String content, ResModelCallback2<CommentResponse> callback2) {
        HashMap params = new HashMap();
        params.put("dynamicId", uuid);
        params.put("content", content);
        RequestBody body = BListModel.getRequestBody(params);
        Call<ResModel<CommentResponse>> call = ApiManager.getInstance().getCommunityApi().addComment(body);
        call.enqueue(callback2);
        return call;
    }

    /**
     * Passes the comment id straight to the delete endpoint.
     */
    public Call<ResModel> deleteComment(String id, ResModelCallback callback) {
        Call<ResModel> call = ApiManager.getInstance().getCommunityApi().deleteComment(id);
        call.enqueue(callback);
        return call;
    }
}
