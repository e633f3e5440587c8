/*
 * Lists gifts with a name and an animated icon and keeps one row selected, highlighted by showing
 * bg_gift_select. A tap moves the selection and forwards the click.
 */
package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class GiftSelectAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

    /**
     * It is public and starts at 0, so the first gift is highlighted until a tap changes it.
     * Changes made from outside need a notify call before they are drawn.
     */
    public int selectedPosition = 0;

    public GiftSelectAdapter(List<GiftEntity> data) {
        super(R.layout.item_live_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftEntity item) {

        QiniuDraweeView icon = helper.getView(R.id.live_gift_icon);
        icon.setAutoPlayAnimation(true);
        icon.setQiniuImageUrl(item.getImgUrl());
        helper.setText(R.id.live_gift_name, item.getName());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setGone(R.id.bg_gift_select, false);
        } else {
            helper.setGone(R.id.bg_gift_select, true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, and every row is redrawn so the
                // old highlight clears.
                selectedPosition = helper.getAdapterPosition();
                notifyDataSetChanged();
                // this listener takes the adapter's place, so the item click listener is told here
                setOnItemClick(v, selectedPosition);
            }
        });

    }

}
