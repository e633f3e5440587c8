/*
 * Loads a live room's online user list in pages, asking the main API for page `page` of PAGE_SIZE
 * users for hostId and unwrapping the user list from each response.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.OnlineUserEntity;

import java.util.List;

import retrofit2.Call;

/**
 * 在线用户获取
 */
public class OnlineUserModel extends BListModel<OnlineUserEntity,OnlineUserEntity.OnLineUserListBean> {

    /**
     * Host whose room is listed; it is passed unchanged on every page request.
     */
    String hostId;

    public OnlineUserModel(String hostId, List<OnlineUserEntity.OnLineUserListBean> list) {
        super(list);
        this.hostId = hostId;
        // This list pages in tens; getModelCall asks for the next page of that size.
        PAGE_SIZE = 10;
    }

    @Override
    protected Call<ResModel<OnlineUserEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getOnlineUserList(hostId, page, PAGE_SIZE);
    }

    @Override
    protected List<OnlineUserEntity.OnLineUserListBean> map(ResModel<OnlineUserEntity> resModel) {
        return resModel.getData().getOnlineUserList();
    }
}
