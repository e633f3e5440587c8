package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.PushMsgEntity;

import java.util.List;

import retrofit2.Call;

/**
 * Push messages are requested without page or size arguments.
 */
public class MyLeffterModel extends BListModel<List<PushMsgEntity>, PushMsgEntity> {
    int size = 35;
    String f_uuid;
    public MyLeffterModel(List<PushMsgEntity> data) {
        super(data);
    }

    @Override
    protected Call<ResModel<List<PushMsgEntity>>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getPushMsg();
    }

    @Override
    protected boolean ensureHasNext(ResModel<List<PushMsgEntity>> model, List<PushMsgEntity> data) {
        // The request carries no page arguments, so every response is the whole list and
        // there is never a further page.
        return false;
    }

    @Override
    protected List<PushMsgEntity> map(ResModel<List<PushMsgEntity>> model) {
        return model.getData();
    }

}
