/*
 * Binds each MyLiveDetailEntity in the constructor's list to an item_live_detail row, putting the
 * entry's date, time and total time into three text views.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.MyLiveDetailEntity;

import java.util.List;

public class LiveDetailAdapter extends BaseQuickAdapter<MyLiveDetailEntity, BaseViewHolder> {

    public LiveDetailAdapter(List<MyLiveDetailEntity> data) {
        super(R.layout.item_live_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveDetailEntity item) {
        helper.setText(R.id.tv_date, item.getDate()).setText(R.id.tv_time, item.getTime()).setText(R.id.tv_total, item.getTotalTime());
    }

}
