/*
 * Lists report reasons with their labels and marks a row selected from the item's flag. The radio
 * button is registered for child clicks and tagged with its item, so click handlers can read which
 * reason was tapped.
 */
package com.garribex.live.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.ReportEntity;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportEntity, BaseViewHolder> {
    public ReportAdapter(List<ReportEntity> data) {
        super(R.layout.item_report, data);
        addChildClickViewIds(R.id.rbReportType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportEntity item) {
        helper.getView(R.id.rbReportType).setTag(item);
        helper.setText(R.id.tvReportName, item.getLabel());
        helper.getView(R.id.llSelect).setSelected(item.isSelected());
    }
}
