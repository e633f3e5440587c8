/*
 * Sends comment actions to the community API: posting, deleting, and liking a comment or a whole
 * post. Each Retrofit call is queued asynchronously and registered with the base presenter through
 * addCall. Results come back through the nested CommentView: loading flags, a posted notice, a row
 * removal by position, or a new like state.
 */
package com.garribex.live.ui.community.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.community.entity.CommentResponse;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CommentPresenter extends BasePresenter<CommentPresenter.CommentView> {

    public interface CommentView extends BaseView {

        void onCommentPosted();

        void updateLikeState(String dynamicId, String commentId, boolean like);

        void removeCommentAt(int position);
    }

    public CommentPresenter(CommentView view) {
        super(view);
    }

    /**
     * Serializes any object with fastjson into an application/json body. For example, the
     * postComment map becomes a JSON object with dynamicId and content keys.
     */
    @Override
    protected <T> RequestBody toJsonBody(T t) {
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(t));
    }

    public void postComment(String dynamicId, String comment) {
        view.setLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        params.put("content", comment);
        RequestBody requestBody = toJsonBody(params);

        Call<ResModel<CommentResponse>> call = ApiManager
                .getInstance()
                .getCommunityApi()
                .addComment(requestBody);
        // Registers the call with the base presenter before it is queued.
        addCall(call);
        // ResModelCallback2 hands onSuccess only the payload. The returned CommentResponse is not
        // used here; the view is just told the post went through.
        call.enqueue(new ResModelCallback2<CommentResponse>() {
            @Override
            public void onError(Throwable t) {
                ToastUtils.showFail2(t.getMessage());
                view.setLoading(false);
            }

            @Override
            public void onSuccess(CommentResponse commentResponse) {
                view.setLoading(false);
                view.onCommentPosted();
            }
        });
    }

    /**
     * The position is passed back to removeCommentAt unchanged. It must still point at the same
     * row when the response arrives.
     */
    public void deleteComment(String commentId, int position) {
        view.setLoading(true);

        Call call = ApiManager
                .getInstance()
                .getCommunityApi()
                .deleteComment(commentId);

        call.enqueue(new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable t) {
                // A failed delete only clears the loading flag and shows no message.
                view.setLoading(false);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                view.setLoading(false);
                view.removeCommentAt(position);
            }
        });

        addCall(call);
    }

    public void likeComment(final String dynamicId, final String commentId, final boolean like) {
        Call<ResModel<LikePostEntity>> call;
        // A non-empty commentId likes that comment. A null or empty commentId likes the post given
        // by dynamicId.
        if (!TextUtils.isEmpty(commentId)) {
            call = ApiManager
                    .getInstance()
                    .getCommunityApi()
                    .likeComment(commentId);
        } else {
            call = ApiManager
                    .getInstance()
                    .getCommunityApi()
                    .likeDynamic(dynamicId);
        }


        call.enqueue(new ResModelCallback<LikePostEntity>() {
            @Override
            public void onError(Throwable t) {
                // No loading flag is set in this method, so the error path has nothing to clear.
                ApiErrorHandler.handleError(t);
            }

            @Override
            public void onSuccess(LikePostEntity likePostEntity, String msg) {
                if (view != null) {
                    // The view gets the server's isLike() result, not the like argument passed in.
                    view.updateLikeState(dynamicId, commentId, likePostEntity.isLike());
                }
            }
        });

        addCall(call);
    }
}
