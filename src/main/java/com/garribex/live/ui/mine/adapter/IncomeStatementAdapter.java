/*
 * Binds statement lines to rows with their text, coloured by the item's style when one is given.
 */
package com.garribex.live.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.IncomeStatementEntity;

import java.util.List;

public class IncomeStatementAdapter extends BaseQuickAdapter<IncomeStatementEntity.CopyItemVOListBean, BaseViewHolder> {
    public IncomeStatementAdapter(List<IncomeStatementEntity.CopyItemVOListBean> list) {
        super(R.layout.item_income_statement_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeStatementEntity.CopyItemVOListBean item) {
        helper.setText(R.id.tv_title, item.getText());
        // getStyle must not return null. An empty colour leaves the title's current colour
        // untouched. A non-empty colour must be a form Color.parseColor accepts, such as
        // "#RRGGBB", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(item.getStyle().getColor())) {
            helper.setTextColor(R.id.tv_title, Color.parseColor(item.getStyle().getColor()));
        }

    }
}
