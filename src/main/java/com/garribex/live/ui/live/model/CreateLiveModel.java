/*
 * Has no load of its own: getModelCall returns null, setData ignores its input and isEmpty is
 * always false. It groups requests for starting a broadcast, checking and updating the paid-room
 * setting, and listing channels. Each request is enqueued with the caller's callback and the Call
 * is returned for cancellation.
 */
package com.garribex.live.ui.live.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.ui.live.entity.CreateLiveApiEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class CreateLiveModel extends BModel {

    public static final int CODE_SECRET_LEVEL = 20016;

    /**
     * Fetched once in the constructor and shared by the broadcast and fee requests.
     */
    MainApi mainApi;

    public CreateLiveModel() {
        mainApi = ApiManager.getInstance().getMainApi();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void setData(boolean isRefresh, Object data) {}

    @Override
    protected Call getModelCall() {
        return null;
    }

    /**
     * Copies the entity's getters into the request map under camelCase keys; for example
     * getFee_count is sent as feeCount. getRequestBody then builds the body from that map.
     */
    public Call<ResModel<LiveRoomEntity>> createLive(CreateLiveApiEntity entity, Callback<ResModel<LiveRoomEntity>> callback){
        Map<String,Object> params = new HashMap<>();
        params.put("anchorLabel",entity.getAnchor_label());
        params.put("liveChannel",entity.getChannel());
        params.put("title",entity.getTitle());
        params.put("feeCount",entity.getFee_count());
        params.put("isFee",entity.getIs_fee());
        params.put("showShopFlag", entity.getShowShopFlag());
        RequestBody body = getRequestBody(params);
        Call<ResModel<LiveRoomEntity>> call = mainApi.beginToShow(body);
        call.enqueue(callback);
        return call;
    }

    /**
     * Looks up the fee limit for the given room number and enqueues the request at once.
     */
    public Call<ResModel<ResMsg>> getChargeFieldLimit(String roomNo, Callback<ResModel<ResMsg>> callback){
        Call<ResModel<ResMsg>> call = mainApi.getFeeLimit(roomNo);
        call.enqueue(callback);
        return call;
    }

    /**
     * The is_fee value is passed through unchanged to updateToFee.
     */
    public Call<ResModel<ResMsg>> updateChargeFieldPrice(String is_fee, ResModelCallback2<ResMsg> callback){
        Call<ResModel<ResMsg>> call = mainApi.updateToFee(is_fee);
        call.enqueue(callback);
        return call;
    }

    /**
     * Takes no parameters, so every call fetches the full channel list.
     */
    public Call<ResModel<List<LiveChannelEntity>>> getHomeChannelList(ResModelCallback2<List<LiveChannelEntity>> callback){
        Call<ResModel<List<LiveChannelEntity>>> call = ApiManager.getInstance().getMainApi().listChannels();
        call.enqueue(callback);
        return call;
    }
}
