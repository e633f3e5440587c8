/*
 * Binds mount cards with name, picture, expiry and an equip switch whose selected state, status
 * text and button label all follow isBelt. The switch button carries the item as tag and forwards
 * taps through setOnItemChildClick with the current adapter position.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class MyMountAdapter extends BaseCardAdapter<MyMountItemEntity> {

    public MyMountAdapter(List<MyMountItemEntity> data) {
        super(R.layout.item_my_mount, data);
    }

    @Override
    protected void convert(CardViewHolder helper, MyMountItemEntity item) {
        // Both views are set to selected together so their selector backgrounds agree with the
        // equipped state.
        if (item.isBelt()) {
            helper.getView(R.id.item_mine_mount_switch_tv).setSelected(true);
            helper.getView(R.id.item_mine_mount_switch_btn).setSelected(true);
            helper.setText(R.id.item_mine_mount_switch_tv, R.string.my_mount_text)
                    .setText(R.id.item_mine_mount_switch_btn, "解除");
        } else {
            helper.getView(R.id.item_mine_mount_switch_tv).setSelected(false);
            helper.getView(R.id.item_mine_mount_switch_btn).setSelected(false);
            helper.setText(R.id.item_mine_mount_switch_tv, R.string.my_mount_text_2)
                    .setText(R.id.item_mine_mount_switch_btn, "装备");
        }
        helper.setText(R.id.item_mine_mount_name_tv, item.getGoodsName())
                .setImageUrl(R.id.item_mine_mount_iv, item.getGoodsPic())
                .setText(R.id.item_mine_mount_time_tv, getContext().getString(R.string.dead_time_format, item.getDeadTime()));
        // The tag lets the child-click handler read the item straight from the tapped view.
        helper.setTag(R.id.item_mine_mount_switch_btn, item);
        helper.getView(R.id.item_mine_mount_switch_btn).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
