/*
 * Loads one user's posts page by page through a cursor and sends each page to a CommunityView. It
 * also sends like requests and reports the result to the view. lastId is the only state shared
 * between calls: a refresh clears it, and each non-empty page moves it to that page's last record.
 * computeLikeCount gives the view the adjusted count for a like or unlike.
 */
package com.garribex.live.community.detail;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class CommunityPresenter extends BasePresenter<BaseView> {
    /**
     * Holds the _id of the last record of the most recent non-empty page. Null means the next load
     * requests the first page.
     */
    private String lastId;
    private CommunityView communityView;

    public CommunityPresenter(CommunityView view) {
        super(view);
        communityView = view;
    }

    public void loadPosts(String uid, int limit, final boolean refresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", uid);
        // The cursor must be cleared before the params are built, otherwise a refresh would resume
        // after the old last record.
        if (refresh){
            lastId = null;
        }
        // A null or empty cursor is left out entirely, so a first-page request carries only userId
        // and size.
        if (!TextUtils.isEmpty(lastId)){
            params.put("lastId", lastId);
        }
        // The limit is sent as text, so a limit of 20 becomes "20".
        params.put("size", "" + limit);

        Call<ResModel<HomeCommunityEntity>> call = ApiManager
                .getInstance()
                .getCommunityApi()
                .getUserDynamics(params);
        call.enqueue(new ResModelCallback2<HomeCommunityEntity>() {
            @Override
            public void onSuccess(HomeCommunityEntity entity) {
                List<HomeCommunityItemEntity> list = entity.getRecords();
                // An empty or null page leaves lastId unchanged, so the next load repeats the same
                // cursor.
                if (list != null && list.size() > 0){
                    lastId = list.get(list.size() - 1).get_id();
                }
                // The list goes to the view unchanged, and it may be null or empty.
                communityView.showPosts(list, refresh);
            }

            @Override
            public void onError(Throwable error) {
                // Nothing happens if the base presenter's view has become null.
                if (view != null) {
                    ApiErrorHandler.handleError(error);
                    // No page was received; the view is given a null list so its loading state ends.
                    communityView.showPosts(null, refresh);
                }
            }
        });
        // The call is registered with BasePresenter through addCall.
        addCall(call);
    }

    /**
     * 点赞
     *
     * @param id
     * @param state true: 点赞；false:取消点赞
     */
    public void likePost(final String id, final boolean state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("is_zan", state ? "1" : "0");

        Call<ResModel<LikePostEntity>> call = ApiManager
                .getInstance()
                .getCommunityApi()
                .likeDynamic(id);
        // Errors are reported whatever the view's state. Success shows the server message and
        // passes the same id and requested state to the view.
        call.enqueue(new ResModelCallback<LikePostEntity>() {
            @Override
            public void onError(Throwable error) {
                ApiErrorHandler.handleError(error);
            }

            @Override
            public void onSuccess(LikePostEntity entity, String msg) {
                if (view != null) {
                    ToastUtils.showSuccess2(msg);
                    // 更新 UI
                    communityView.updateLikeState(id, state);
                }
            }
        });
        addCall(call);
    }

    /**
     * A like adds one, and an unlike subtracts one but never goes below 0. For example, (true, 5)
     * gives 6, (false, 3) gives 2 and (false, 0) gives 0.
     */
    public int computeLikeCount(boolean state, int currentCount) {
        if (state) {
            return currentCount + 1;
        } else {
            return currentCount <= 0 ? 0 : currentCount - 1;
        }
    }

    /**
     * Callbacks the presenter invokes with loaded pages and with confirmed like changes.
     */
    public interface CommunityView extends BaseView {
        void showPosts(List<HomeCommunityItemEntity> posts, boolean refresh);

        void updateLikeState(String id, boolean state);
    }
}
