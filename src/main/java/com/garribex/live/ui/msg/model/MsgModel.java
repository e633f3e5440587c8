/*
 * Loads the message list and related data for the current device, which is identified by the udid
 * stored in PrefsCache. The list load goes through the BListModel base via getModelCall and map.
 * getUnReadMsgCount and updateMsgState are one-off requests that enqueue at once and hand back
 * their Call.
 */
package com.garribex.live.ui.msg.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.msg.entity.MsgContainerEntity;
import com.garribex.live.ui.msg.entity.MsgContentEntity;
import com.garribex.live.ui.msg.entity.MsgEntity;
import com.garribex.live.ui.msg.entity.MsgUnReadCount;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class MsgModel extends BListModel<MsgContainerEntity, MsgEntity> {
    public MsgModel(List<MsgEntity> items) {
        super(items);
    }

    @Override
    protected Call<ResModel<MsgContainerEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().getAllMsgs(PrefsCache.getInstance().getUdid());
    }

    @Override
    protected List<MsgEntity> map(ResModel<MsgContainerEntity> resModel) {
        // Takes the list out of the container, so getData() must be non-null for this to succeed.
        return resModel.getData().getList();
    }

    @Override
    protected boolean ensureHasNext(ResModel<MsgContainerEntity> res, List<MsgEntity> newData) {
        // Answers false for every response, whatever the size of newData.
        return false;
    }

    public Call<ResModel<MsgUnReadCount>> getUnReadMsgCount(ResModelCallback2<MsgUnReadCount> callback){
        Call<ResModel<MsgUnReadCount>> call=ApiManager.getInstance().getMainApi().getUnreadMsgCount(PrefsCache.getInstance().getUdid());
        // The call is already enqueued when it is returned; the caller keeps it only to cancel or
        // inspect it.
        call.enqueue(callback);
        return call;
    }

    public Call<ResModel<MsgContentEntity>> updateMsgState(String pushId, ResModelCallback2<MsgContentEntity> callback){
        // Sends the device udid together with the given pushId; the callback receives the parsed
        // MsgContentEntity.
        Call<ResModel<MsgContentEntity>> call=ApiManager.getInstance().getMainApi().uploadPushToken(PrefsCache.getInstance().getUdid(), pushId);
        call.enqueue(callback);
        return call;
    }
}
