/*
 * Binds each anchor label to one text view whose selected state follows the item's select flag,
 * and registers that view for child clicks so the list's owner handles taps on it.
 */
package com.garribex.live.adapter4;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.AnchorLabel;

import java.util.List;

public class AnchorLabelAdapter extends BaseQuickAdapter<AnchorLabel, BaseViewHolder> {
    private String userId;

    public AnchorLabelAdapter(List<AnchorLabel> data, String userId) {
        super(R.layout.item_label, data);
        addChildClickViewIds(R.id.tvLabel);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorLabel item) {
        // A null entry returns early, so the recycled view keeps whatever text and selection it
        // last showed.
        if (item == null){
            return;
        }
        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(item.getLabel());
        tvLabel.setSelected(item.isSelect());
    }
}
