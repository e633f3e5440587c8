/*
 * Pages through push messages of one type from the root API, twenty per request. Each page is
 * sorted by the message bean's natural order before it is handed on.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.MainApi;
import com.garribex.live.ui.mine.entity.PushListEntity;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class PushListModel extends BListModel<PushListEntity ,PushListEntity.MsgListBean> {
    int type;
    int PAGE_SIZE = 20;
    MainApi mainApi = ApiManager.getInstance().getMainApi();

    public PushListModel(List<PushListEntity.MsgListBean> data,int type) {
        super(data);
        this.type = type;
    }

    @Override
    protected Call<ResModel<PushListEntity>> getModelCall() {
        return ApiManager.getInstance().getRootApi().getPushMsgList(type,page,PAGE_SIZE);
    }

    @Override
    protected boolean ensureHasNext(ResModel<PushListEntity> model, List<PushListEntity.MsgListBean> data) {
        // Twenty or more records keeps paging; for example, 12 records means this was the last
        // page.
        return data != null && data.size() >= PAGE_SIZE;
    }

    @Override
    protected List<PushListEntity.MsgListBean> map(ResModel<PushListEntity> model) {
        // Sorts the response's own list in place, so the list returned is already ordered. This
        // requires a non-null message list whose beans are mutually comparable.
        Collections.sort(model.getData().getMsgList());
        return model.getData().getMsgList();
    }

    @Override
    public void setData(boolean isRefresh, ResModel<PushListEntity> ret) {
        super.setData(isRefresh, ret);
    };

}
