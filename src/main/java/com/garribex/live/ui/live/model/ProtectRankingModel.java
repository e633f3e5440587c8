/*
 * Loads a host's guard ranking page by page through the inherited BListModel, asking the main API
 * for page `page` of PAGE_SIZE entries and returning the anchor_guard list from each response.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.ProtectRankingContainer;
import com.garribex.live.ui.live.entity.ProtectRankingEntity;

import java.util.List;

import retrofit2.Call;

public class ProtectRankingModel extends BListModel<ProtectRankingContainer,ProtectRankingEntity> {

    String hostId;

    public ProtectRankingModel(String hostId, List<ProtectRankingEntity> list) {
        super(list);
        this.hostId = hostId;
    }

    @Override
    protected Call<ResModel<ProtectRankingContainer>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getGuardRankingList(hostId,page,PAGE_SIZE);
    }

    @Override
    protected List<ProtectRankingEntity> map(ResModel<ProtectRankingContainer> resModel) {
        // On the first page only, the top entry gets position 0; for example, page 0 with three
        // guards marks the first one, and later pages are returned untouched.
        if (resModel.getData() != null && resModel.getData().getAnchor_guard().size() > 0 && page == 0) {
            resModel.getData().getAnchor_guard().get(0).setPosition(0);
        }
        return resModel.getData().getAnchor_guard();
    }
}
