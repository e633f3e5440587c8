/*
 * Loads one page at a time of the current user's fan list or followed-user list, and sends follow
 * or unfollow requests. The constructor fixes the page type. getModelCall picks the endpoint from
 * it, using the inherited page counter and the session user id, and map pulls the records out of
 * the response. attentionUser is separate from paging: it posts a body built from a map and
 * enqueues the call itself.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.enums.PAGETYPE;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.FansAndAttentionEntity;
import com.garribex.live.ui.mine.entity.FansAndAttentionItemEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class FansAndAttentionModel extends BListModel<FansAndAttentionEntity, FansAndAttentionItemEntity> {
    private PAGETYPE pageType;

    public FansAndAttentionModel(List<FansAndAttentionItemEntity> entity, PAGETYPE pageType) {
        super(entity);
        this.pageType = pageType;
    }

    @Override
    protected List<FansAndAttentionItemEntity> map(ResModel<FansAndAttentionEntity> model) {
        return model.getData().getRecords();
    }

    @Override
    protected Call<ResModel<FansAndAttentionEntity>> getModelCall() {
        Call<ResModel<FansAndAttentionEntity>> call;
        // Only FANS selects the fan list, so a null or any other pageType goes to the
        // followed-user branch; for example FANS with page 2 requests pageFans(userId, 2, 10).
        if (pageType != null && pageType.equals(PAGETYPE.FANS)) {
            //粉丝
            call = ApiManager.getInstance().getSocialApi().pageFans(UserSession.getInstance().getUserId2(), page, 10);
        } else {//关注
            call = ApiManager.getInstance().getSocialApi().pageAttention(UserSession.getInstance().getUserId2(), page, 10);
        }
        return call;
    }


    /**
     * The call is enqueued before it is returned, so the callback fires with no further step from
     * the caller; sendIm is always false and userId always comes from the session.
     */
    public Call<ResModel<ResMsg>> attentionUser(String attentionUid, int attention, Callback<ResModel<ResMsg>> callback) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("attentionUid", attentionUid);
        headMap.put("attention", attention);
        headMap.put("sendIm", false);
        headMap.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = getRequestBody(headMap);
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getSocialApi().attention(body);
        call.enqueue(callback);
        return call;
    }
}
