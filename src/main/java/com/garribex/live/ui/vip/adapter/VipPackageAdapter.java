/*
 * Binds each VIP package to a vip_item row through BaseQuickAdapter, which inflates the layout and
 * calls convert for every item.
 */
package com.garribex.live.ui.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.vip.entity.VipPackageEntity;
import com.garribex.live.utils.NumberFormatUtils;

import java.util.List;

public class VipPackageAdapter extends BaseQuickAdapter<VipPackageEntity, BaseViewHolder> {
    public VipPackageAdapter(List<VipPackageEntity> data) {
        super(R.layout.vip_item,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipPackageEntity item) {
        // Days get the 天 suffix, so 30 becomes "30天", and the price is formatted by
        // NumberFormatUtils with 2 as its second argument.
        helper.setText(R.id.month_tv,item.getDays()+"天")
                .setText(R.id.price_tv, NumberFormatUtils.format(item.getChange_rmb(),2))
                .setText(R.id.desc_tv,item.getName());
    }
}
