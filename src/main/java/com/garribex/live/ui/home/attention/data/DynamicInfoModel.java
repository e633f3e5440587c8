/*
 * Loads the followed-users dynamics feed page by page, using the id of the last item received as a
 * cursor instead of a page number. getModelCall sends lastId, map pulls the records list out of
 * the response, and ensureHasNext moves the cursor to the final item of the newest page.
 * preRefresh clears the cursor so that a refresh asks for the first page again.
 */
package com.garribex.live.ui.home.attention.data;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.attention.data.entity.DynamicInfoEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

import java.util.List;

import retrofit2.Call;

public class DynamicInfoModel extends BListModel<DynamicInfoEntity, HomeCommunityItemEntity> {
    private String lastId = "";
    private String lastTime = "";

    public DynamicInfoModel(List<HomeCommunityItemEntity> datas) {
        super(datas);
    }

    @Override
    protected Call<ResModel<DynamicInfoEntity>> getModelCall() {
        return ApiManager.getInstance().getCommunityApi().getFollowDynamics(lastId);
    }

    @Override
    public void preRefresh() {
        super.preRefresh();
        // Cleared after super.preRefresh so the next getModelCall sends an empty cursor.
        lastId = "";
        lastTime="";
    }

    @Override
    protected boolean ensureHasNext(ResModel<DynamicInfoEntity> responseData, List<HomeCommunityItemEntity> datas) {
        boolean hasData = datas != null && datas.size() > 0;
      // A null or empty page reports no next page and leaves lastId as it was.
      if (hasData){
            lastId = datas.get(datas.size() - 1).get_id();
          lastTime=datas.get(datas.size() - 1).getCreatedTime();
      }
        return hasData;
    }

    @Override
    protected List<HomeCommunityItemEntity> map(ResModel<DynamicInfoEntity> responseData) {
        return responseData.getData().getRecords();
    }
}
