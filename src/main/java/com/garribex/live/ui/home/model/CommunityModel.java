/*
 * Loads pages of community posts and offers one-shot requests for following a user, liking,
 * sharing and checking real-name status. Paging uses a cursor: ensureHasNext stores the id of the
 * last post of each non-empty page in lastId. getModelCall sends it with the page size and page
 * number on the next request, and preRefresh clears it so a refresh starts from the first page.
 * Each static method builds a Retrofit call, enqueues it with the given callback and returns it so
 * the caller can cancel it.
 */
package com.garribex.live.ui.home.model;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class CommunityModel extends BListModel<HomeCommunityEntity, HomeCommunityItemEntity> {
    /**
     * Empty means the first page; while empty, only type is sent.
     */
    private String lastId = "";
    /**
     * Feed type sent as "type"; "0" unless set by the two-argument constructor.
     */
    private String type = "0";


    public CommunityModel(List<HomeCommunityItemEntity> data) {
        super(data);
    }

    public CommunityModel(List<HomeCommunityItemEntity> data, String type) {
        super(data);
        this.type = type;
    }

    public CommunityModel() {
        super(null);
    }

    @Override
    protected Call<ResModel<HomeCommunityEntity>> getModelCall() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The first request carries type alone; later ones add lastId, PAGE_SIZE and the current
        // page.
        if (!lastId.isEmpty()) {
            params.put("lastId", lastId);
            params.put("size", "" + PAGE_SIZE);
            params.put("current", "" + page);
        }
        return ApiManager.getInstance().getCommunityApi().getDynamicList(params);
    }

    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        lastId = "";
    }

    @Override
    protected boolean ensureHasNext(ResModel<HomeCommunityEntity> response, List<HomeCommunityItemEntity> list) {
        // A null or empty page ends paging and keeps the previous lastId.
        boolean hasNext = list != null && list.size() > 0;
        if (hasNext) {
            // For example, a page whose last post has id "abc" makes the next request carry lastId
            // "abc".
            lastId = list.get(list.size() - 1).get_id();
        }
        return hasNext;
    }

    @Override
    public List<HomeCommunityItemEntity> map(ResModel<HomeCommunityEntity> response) {
        // A response without data maps to null as the page's list.
        HomeCommunityEntity entity = response.getData();
        if (entity == null) return null;
        return entity.getRecords();
    }

    @Override
    public void setData(boolean refresh, ResModel<HomeCommunityEntity> response) {
        super.setData(refresh, response);
        HomeCommunityEntity entity = response.getData();
        if (entity == null) return;
    }

    public static Call<ResModel<ResMsg>> attentionUser(String uid,boolean isAttention, ResModelCallback<ResMsg> callback){
        Map<String, Object> params = new HashMap<>();
        params.put("attentionUid", uid);
        // The flag goes out as 1 to follow and 0 to unfollow; sendIm comes from a shared static in
        // AttentionModel and userId from the session.
        params.put("attention", isAttention?1:0);
        params.put("sendIm", AttentionModel.isSendIm);
        params.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = getRequestBody(params);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(body);
        call.enqueue(callback);
        return call;
    }

    public static Call<ResModel<LikePostEntity>> likePost(String postId,boolean isLike, ResModelCallback callback){
        Map<String, String> params = new HashMap<>();
        params.put("id", postId);
        params.put("is_zan", isLike?"1":"0");
        Call< ResModel<LikePostEntity>> call = ApiManager.getInstance().getCommunityApi().likeDynamic(postId);
        call.enqueue(callback);
        return call;
    }

    public static Call<ResModel> postShare(String id, ResModelCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        RequestBody body = getRequestBody(params);
        Call<ResModel> call = ApiManager.getInstance().getCommunityApi().shareDynamic(body);
        call.enqueue(callback);
        return call;
    }

    public static Call<ResModel<Map<String,Integer>>> checkRealName(ResModelCallback2<Map<String,Integer>> callback){
        // The result arrives in callback as a map from string keys to integers.
        Call<ResModel<Map<String,Integer>>> call = ApiManager.getInstance().getRootApi().checkAuthentication();
        call.enqueue(callback);
        return call;
    }
}
