/*
 * Binds mount rows of two kinds from one list. Type 1 items show name, expiry, an equip toggle and
 * status; type 2 items show name and a count. Only type 1 rows forward a tap, from the use button,
 * through setOnItemChildClick with the current position.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 我的座驾,包括座驾item和物品item。
 */
public class MountAdapter extends BaseMultiItemQuickAdapter<MyMountItemEntity, BaseViewHolder> {

    public MountAdapter(List<MyMountItemEntity> datas) {
        super(datas);
        // Types 1 and 2 are the only values the switch in convert handles. Each is paired here with its
        // own layout id.
        addItemType(1, R.layout.item_mount);
        addItemType(2, R.layout.item_mount_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMountItemEntity item) {
        // A null entry returns before any view is touched.
        if (item == null) {
            return;
        }

        switch (item.getItemType()) {
            case 2:
                bindGoodsItem(helper, item);
                break;
            case 1:
                bindBeltItem(helper, item);
                break;
        }
    }

    /**
     * 渲染座驾item
     */
    private void bindBeltItem(BaseViewHolder helper, MyMountItemEntity item) {
        // isBelt drives the button label, the status label and both checkboxes together, so all
        // four show the same equipped state.
        helper.setText(R.id.item_mine_props_title, item.getGoodsName())
                .setText(R.id.item_mine_props_time, String.format("您的尾灯%s到期", item.getDeadTime()))
                .setText(R.id.item_mine_props_use, item.isBelt() ? "解除" : "装备")
                .setText(R.id.item_mine_props_status, item.isBelt() ? "已装备" : "未装备");
        ((CheckBox) helper.getView(R.id.item_mine_props_status)).setChecked(item.isBelt());
        ((CheckBox) helper.getView(R.id.item_mine_props_use)).setChecked(item.isBelt());
        ((QiniuDraweeView) helper.getView(R.id.item_mine_props_pic)).setQiniuImageUrl(item.getGoodsPic());
        helper.getView(R.id.item_mine_props_use).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }

    /**
     * 渲染物品item
     */
    private void bindGoodsItem(BaseViewHolder helper, MyMountItemEntity item) {
        // The count is put into the x-prefixed format string. For example, a count of 3 gives x3
        // followed by the unit character.
        helper.setText(R.id.item_mine_props_title, item.getGoodsName())
                .setText(R.id.item_mine_props_num, String.format("x%s张", item.getGoodsCount()));
        ((QiniuDraweeView) helper.getView(R.id.item_mine_props_pic)).setQiniuImageUrl(item.getGoodsPic());
    }
}
