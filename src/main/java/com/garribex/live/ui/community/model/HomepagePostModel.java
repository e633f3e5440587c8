/*
 * Pages one user's posts for the profile list. Each request sends the user id; after the first
 * page it also sends the last post's id and PAGE_SIZE. ensureHasNext records the cursor from each
 * non-empty page, and preRefresh clears it, so a refresh starts again from the first page. The
 * model also sends follow and like requests and returns each enqueued Call.
 */
package com.garribex.live.ui.community.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

/***
 *     funtion: 我的帖子列表
 */
public class HomepagePostModel extends BListModel<HomeCommunityEntity, HomeCommunityItemEntity> {
    /**
     * Empty means the first page. It is set from the last item of each non-empty page.
     */
    private String lastId = "";
    private String lastTime = "";
    private String f_uuid="";

    public HomepagePostModel(List<HomeCommunityItemEntity> list,String f_uuid) {
        super(list);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<HomeCommunityEntity>> getModelCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", f_uuid);
        if (!lastId.isEmpty()) {//翻页查询
            params.put("lastId", lastId);
            // The size is sent only together with a cursor, so the first request carries no size.
            params.put("size", "" + PAGE_SIZE);
        }
        return ApiManager.getInstance().getCommunityApi().getUserDynamics(params);
    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        lastId = "";
        lastTime = "";
    }

    /**
     * Example: a page ending with post p9 sets lastId to p9 and reports another page. An empty
     * page reports none and keeps the previous cursor.
     */
    @Override
    protected boolean ensureHasNext(ResModel<HomeCommunityEntity> response, List<HomeCommunityItemEntity> list) {
        boolean hasData = list != null && list.size() > 0;
        if (hasData) {
            lastId = list.get(list.size() - 1).get_id();
            lastTime = list.get(list.size() - 1).getCreatedTime();
        }
        return hasData;
    }

    @Override
    protected List<HomeCommunityItemEntity> map(ResModel<HomeCommunityEntity> response) {
        // Assumes getData() is non-null. A null records list becomes an empty list, so the loader
        // always receives a list.
        List<HomeCommunityItemEntity> records = response.getData().getRecords();
        if(records == null){
            records = new ArrayList<>();
        }
        return records;
    }
    /**
     * Passes a null list to the base; f_uuid stays empty.
     */
    public HomepagePostModel() {
        super(null);
    }
    /**
     * Builds the same follow body as the detail model: attention as 1 or 0, the isSendIm flag and
     * the signed-in user's id.
     */
    public Call<ResModel<ResMsg>> attentionUser(String authorId, boolean isAttention, ResModelCallback2<ResMsg> callback) {
        HashMap map = new HashMap();
        map.put("attentionUid", authorId);
        map.put("attention", isAttention ? 1 : 0);
        map.put("sendIm", AttentionModel.isSendIm);
        map.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = BListModel.getRequestBody(map);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(body);
        call.enqueue(callback);
        return call;
    }
    /**
     * Likes the post by id through likeDynamic and enqueues the caller's callback.
     */
    public Call<ResModel<LikePostEntity>> likePost(String uuid, boolean isLike, ResModelCallback callback) {
        HashMap map = new HashMap();
        map.put("id", uuid);
        map.put("is_zan", isLike ? "1" : "0");
        Call<ResModel<LikePostEntity>> call = ApiManager.getInstance().getCommunityApi().likeDynamic(uuid);
        call.enqueue(callback);
        return call;
    }
}
