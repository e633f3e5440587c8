/*
 * Binds recharge records to rows, writing the diamond count, creation time and recharged money
 * from each record into their text views. No sign, colour or number formatting is applied here.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.RechargeEntity;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeEntity.RecordsBean, BaseViewHolder> {

    public RechargeRecordAdapter(List<RechargeEntity.RecordsBean> list) {
        super(R.layout.item_recharge_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity.RecordsBean item) {
        helper.setText(R.id.tv_diamond,item.getDiamond())
                .setText(R.id.tv_recharge_date,item.getCreateTime())
                .setText(R.id.tv_money,item.getRechargeMoney());
    }
}
