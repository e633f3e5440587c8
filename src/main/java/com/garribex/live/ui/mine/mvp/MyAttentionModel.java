/*
 * Pages through the followed-user list from the main API ten records per request, using the
 * inherited page counter. Each response is unwrapped to its records, and a page of fewer than ten
 * records is treated as the last one.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;

import java.util.List;

import retrofit2.Call;

public class MyAttentionModel extends BListModel<MyAttentionEntity, MyAttentionEntity.RecordsBean> {

    private String f_uuid;

    public MyAttentionModel(List<MyAttentionEntity.RecordsBean> data, String f_uuid) {
        super(data);
        this.f_uuid = f_uuid;
    }

    @Override
    protected Call<ResModel<MyAttentionEntity>> getModelCall() {
        return ApiManager.getInstance().getMainApi().pageAttention(page, 10);
    }

    public void setF_uuid(String f_uuid) {
        // Reassigns only when the id differs; equals is called on the current value, so it must be
        // non-null.
        if (!this.f_uuid.equals(f_uuid)) {
            this.f_uuid = f_uuid;
        }
    }

    @Override
    protected boolean ensureHasNext(ResModel<MyAttentionEntity> model, List<MyAttentionEntity.RecordsBean> data) {
            // Ten or more records suggests more may follow. For example, 7 records ends paging,
            // while exactly 10 triggers one more request even if that request comes back empty.
            return data != null && data.size() >= 10;
    }

    @Override
    protected List<MyAttentionEntity.RecordsBean> map(ResModel<MyAttentionEntity> model) {
        return model.getData().getRecords();
    }
}
