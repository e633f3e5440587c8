/*
 * Pages through the fan club members of one anchor and wraps three single calls for the club:
 * reading its info, joining it and renaming it. The inherited BListModel drives paging.
 * getModelCall asks for page `page` with ten entries for the anchor id given to the constructor,
 * and map turns each response into the member list.
 */
package com.garribex.live.ui.live.model;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 直播间真爱团选项
 */
public class LiveRoomRealLoveGroupModel extends BListModel<List<RealLoveGroupFansEntity.ClubUserListBean>, RealLoveGroupFansEntity.ClubUserListBean> {

    /**
     * Anchor id sent as userId when loading members; only the two-argument constructor sets it.
     */
    private String f_uuid;

    public LiveRoomRealLoveGroupModel() {
        super(null);
    }

    public LiveRoomRealLoveGroupModel(String anchorId, List<RealLoveGroupFansEntity.ClubUserListBean> list) {
        super(list);
        f_uuid = anchorId;
    }


    @Override
    protected Call<ResModel<List<RealLoveGroupFansEntity.ClubUserListBean>>> getModelCall() {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", f_uuid);
        // Query values are strings, and size is the literal ten rather than PAGE_SIZE.
        params.put("size", "10");
        params.put("current", String.valueOf(page));
        Call<ResModel<List<RealLoveGroupFansEntity.ClubUserListBean>>> clubInfo = ApiManager.getInstance().getMainApi().getClubFansList(params);
        return clubInfo;
    }

    @Override
    protected List<RealLoveGroupFansEntity.ClubUserListBean> map(ResModel<List<RealLoveGroupFansEntity.ClubUserListBean>> resModel) {
        // Serializes the data and parses it back as a ClubUserListBean list, so the elements come
        // out as that class whatever form getData held them in; the re-parsed list also replaces
        // the response's data.
        resModel.setData(JSON.parseArray(JSON.toJSONString(resModel.getData()),RealLoveGroupFansEntity.ClubUserListBean.class));
        return resModel.getData();
    }



    /**
     * 获取粉丝团信息
     */
    public Call<ResModel<RealLoveGroupInfoEntity>> getRealLoveGroupInfo(String uuid, Callback<ResModel<RealLoveGroupInfoEntity>> callback) {
        Call<ResModel<RealLoveGroupInfoEntity>> call = ApiManager.getInstance().getMainApi().getClubInfo(uuid);
        call.enqueue(callback);
        return call;
    }

    /**
     * 加入粉丝团
     */
    public Call<ResModel<ResMsg>> joinRealLoveGroup(String uuid, Callback<ResModel<ResMsg>> callback) {

        // Joining sends only the anchor id; the ResMsg result reaches the callback.
        Call<ResModel<ResMsg>> clubInfo = ApiManager.getInstance().getMainApi().addClub(uuid);
        clubInfo.enqueue(callback);
        return clubInfo;

    }

    /**
     * 修改粉丝团
     */
    public Call<ResModel<ResMsg>> updateRealLoveGroupInfo(String uuid, String name, Callback<ResModel<ResMsg>> callback) {
        Call<ResModel<ResMsg>> call = ApiManager.getInstance().getMainApi().updateClubInfo(uuid, name);
        call.enqueue(callback);
        return call;
    }





}
