/*
 * Drives a community feed screen: it fetches a feed page, sends like, follow and share actions,
 * loads one post's detail, and updates like and comment counts held in a video adapter's data.
 * Each request is started through a feed model, the static CommunityModel calls or the API
 * manager, with a callback that reports the outcome to the CommunityView. Each resulting Call is
 * passed to addCall so the base presenter holds it. setFeedParams should run before loadFeed,
 * which reads the list id and the loading flag that it stores. The two update methods make no
 * request and only change adapter items and the CheckBox they are given.
 */
package com.garribex.live.ui.community.presenter;

import android.widget.CheckBox;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.adapter3.CommunityVideoAdapter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.community.model.CommunityFeedModel;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class CommunityPresenter extends BasePresenter<BaseView>
{

    /**
     * Feed model supplied by the constructor; only loadFeed uses it, and the other requests go
     * through static helpers or the API manager.
     */
    private CommunityFeedModel mModel;

    private String mListId;
    /**
     * Gate for loadFeed: while false, loadFeed does nothing. It starts true, so loadFeed sends a
     * request with a null list id if setFeedParams was never called.
     */
    private boolean mhasLoading = true;

    public interface CommunityView extends BaseView
    {
        void showFeed(List<HomeCommunityItemEntity> entities);

        void showError(String errorMessage);

        void onLikeChanged(String postId, boolean isLike);

        void onFollowChanged(String uid, boolean isFollow);

        void onShared(String postId);

        void showDetail(HomeCommunityItemEntity entity);

        void onDetailError(Throwable e);
    }

    /**
     * Same object given to the base presenter, kept with its CommunityView type so the
     * feed-specific callbacks can be called without a cast.
     */
    private CommunityView mView;

    public CommunityPresenter(CommunityFeedModel model, CommunityView view)
    {
        super(view);

        mView = view;
        mModel = model;
    }

    /**
     * Only stores the parameters; nothing is loaded until loadFeed is called.
     */
    public void setFeedParams(String listId, boolean hasLoading)
    {
        mListId = listId;
        mhasLoading = hasLoading;

    }

    public void loadFeed()
    {
        if (mhasLoading)
        {
            Call<ResModel<HomeCommunityEntity>> call = mModel.loadCommunityFeed(mListId, new ResModelCallback2<HomeCommunityEntity>()
            {
                @Override
                public void onSuccess(HomeCommunityEntity entity)
                {
                    if (mView != null)
                    {
                        // The view receives only the records list of the returned page, not the
                        // wrapper entity.
                        mView.showFeed(entity.getRecords());
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    if (mView != null)
                    {
                        // Loading is switched off before the message is shown, so the error is not
                        // left behind a spinner.
                        mView.setLoading(false);
                        mView.showError(e.getMessage());
                    }
                }
            });

            addCall(call);
        }
    }

    /**
     * On success the view is told the postId and isLove that were requested, not values read from
     * the response entity; on failure only ApiErrorHandler sees the error and the view gets no
     * callback.
     */
    public void likePost(String postId, boolean isLove)
    {
        Call<ResModel<LikePostEntity>> call = CommunityModel.likePost(postId, isLove, new ResModelCallback<LikePostEntity>()
        {
            @Override
            public void onSuccess(LikePostEntity entity, String message)
            {
                if (mView != null)
                {
                    mView.onLikeChanged(postId, isLove);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                ApiErrorHandler.handleError(e);
            }
        });

        addCall(call);
    }

    public void followUser(String uid, boolean isAttention)
    {
        if (mView != null)
        {
            mView.setLoading(true);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("attentionUid", uid);
        // The server takes the follow flag as 1 or 0, and sendIm is always sent as false here.
        map.put("attention", isAttention ? 1 : 0);
        map.put("sendIm", false);
        // The acting user comes from the session singleton, so a user must be logged in before
        // this is called.
        map.put("userId", UserSession.getInstance().getUserId2());

        RequestBody body = toJsonBody(map);

        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getRootApi().attention(body);

        call.enqueue(new ResModelCallback2<ResMsg>()
        {
            @Override
            public void onSuccess(ResMsg resMsg)
            {
                if (mView == null)
                {
                    return;
                }

                mView.setLoading(false);

                mView.onFollowChanged(uid, isAttention);
            }

            @Override
            public void onError(Throwable e)
            {
                if (mView != null)
                {
                    mView.setLoading(false);
                    // The server's repeat-follow message is handled as a success, so the view
                    // still shows the followed state when the user already follows uid.
                    if (e != null && "请勿重复关注".equals(e.getMessage()))
                    {
                        mView.onFollowChanged(uid, isAttention);
                    }
                    else
                    {
                        ApiErrorHandler.handleError(e);
                    }
                }
            }
        });
        addCall(call);
    }

    public void sharePost(String postId)
    {
        if (mView != null)
        {
            mView.setLoading(true);
        }
        Call<ResModel> call = CommunityModel.postShare(postId, new ResModelCallback<ResModel>()
        {
            @Override
            public void onSuccess(ResModel entity, String message)
            {
                if (mView != null)
                {
                    mView.setLoading(false);
                    mView.onShared(postId);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                ApiErrorHandler.handleError(e);
                if (mView != null)
                {
                    mView.setLoading(false);
                }
                mView.showError(e.getMessage());
            }
        });

        addCall(call);

    }

    /**
     * Builds a query map holding only the post id. On success, loading is switched off and the
     * entity is handed to showDetail; on failure, the error goes to ApiErrorHandler and then
     * onDetailError.
     */
    public void loadDetail(String postId)
    {
        if (mView != null)
        {
            mView.setLoading(true);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("id", postId);

        Call<ResModel<HomeCommunityItemEntity>> call = ApiManager.getInstance().getCommunityApi().getDynamicDetailItem(map);

        call.enqueue(new ResModelCallback2<HomeCommunityItemEntity>()
        {
            @Override
            public void onError(Throwable e)
            {
                ApiErrorHandler.handleError(e);
                if (mView != null)
                {
                    mView.onDetailError(e);
                }
            }

            @Override
            public void onSuccess(HomeCommunityItemEntity entity)
            {
                if (mView != null)
                {
                    mView.setLoading(false);
                    mView.showDetail(entity);
                }
            }
        });

        addCall(call);
    }

    /**
     * Linear search for the first adapter item whose _id equals id; if none matches, nothing
     * changes. For example, liking an item with count 9 sets isLike to "1", count to 10, and the
     * box text to the formatWan form of 10. The item is changed in place and the adapter is not
     * notified, so only the passed CheckBox shows the change.
     */
    public void updateLikeState(CommunityVideoAdapter videoAdapter, String id, boolean isLove, CheckBox cb_love)
    {
        for (int j = 0; j < videoAdapter.getData().size(); j++)
        {
            if (videoAdapter.getData().get(j).get_id().equals(id))
            {
                videoAdapter.getData().get(j).setIsLike(isLove ? "1" : "0");
                videoAdapter.getData().get(j).setLikeCount(isLove ? videoAdapter.getData().get(j).getLikeCount() + 1 : videoAdapter
                        .getData().get(j).getLikeCount() - 1);
                cb_love.setText(StringUtils.formatWan(videoAdapter.getData().get(j).getLikeCount()));
                // The checked state is read back from the stored "1"/"0" flag rather than from
                // isLove, so box and data stay in step.
                cb_love.setChecked(videoAdapter.getData().get(j).getIsLike().equals("1"));
                break;
            }
        }
    }

    /**
     * commonCount must be a decimal integer string: it is stored as given, then parsed with
     * Integer.valueOf, which throws NumberFormatException otherwise.
     */
    public void updateCommentCount(CommunityVideoAdapter videoAdapter, String id, String commonCount, CheckBox cb_comment)
    {
        for (int j = 0; j < videoAdapter.getData().size(); j++)
        {
            if (videoAdapter.getData().get(j).get_id().equals(id))
            {
                videoAdapter.getData().get(j).setCommentCount(commonCount);
                cb_comment.setText(StringUtils.formatWan(Integer.valueOf(videoAdapter.getData().get(j).getCommentCount())));
                break;
            }
        }
    }
}
