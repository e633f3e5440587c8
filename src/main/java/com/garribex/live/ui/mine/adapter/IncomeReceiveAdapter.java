/*
 * Binds income receive items to item_income_record rows, showing creation time and count.
 * MyIncomeAdapter binds the same item type to the same layout in the same way.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;

import java.util.List;

public class IncomeReceiveAdapter extends BaseQuickAdapter<MyIncomeEntity.ReceiveItem, BaseViewHolder> {
    public IncomeReceiveAdapter(List<MyIncomeEntity.ReceiveItem> list) {
        super(R.layout.item_income_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIncomeEntity.ReceiveItem item) {
        helper.setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_value, item.getCount());
    }
}
