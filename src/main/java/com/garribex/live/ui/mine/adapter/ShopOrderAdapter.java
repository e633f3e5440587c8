package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * 我的-我的商店-订单 adapter
 */
public class ShopOrderAdapter extends BaseQuickAdapter<MyAnchorShopEntity.OrderListBean, BaseViewHolder> {

    public ShopOrderAdapter(List<MyAnchorShopEntity.OrderListBean> data) {
        super(2131493496, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnchorShopEntity.OrderListBean item) {

        // Despite the name, this holds a resolved color value, not a resource id.
        int colorResId;
        // Status 1 is green, 2 and 4 yellow, 5 red. Any other status is gray.
        if (item.getOrderStatus() == 1) {
            colorResId = getContext().getResources().getColor(R.color.green_1bcab5);
        } else if (item.getOrderStatus() == 2 || item.getOrderStatus() == 4) {
            colorResId = getContext().getResources().getColor(R.color.yellow_ff6418);
        } else if (item.getOrderStatus() == 5) {
            colorResId = getContext().getResources().getColor(R.color.red_ff67B2);
        } else {
            colorResId = getContext().getResources().getColor(R.color.c_999);
        }

        // Statuses 2 and 3 share one label string and all others use the other. Status 3 shows the
        // award in gray with no "¥"; every other status gets "¥" and red.
        helper.setText(2131299211, item.getGoodsTitle())
                .setText(2131299205, getContext().getString(item.getOrderStatus() == 2 ||
                        item.getOrderStatus() == 3 ? 2131755111 : 2131755109))
                .setText(2131299206, (item.getOrderStatus() == 3 ? "" : "¥") + StringUtils.formatDecimal(item.getPromotionAward()))
                .setTextColor(2131299206, item.getOrderStatus() == 3 ? getContext().getResources().getColor(R.color.c_999) : getContext().getResources().getColor(R.color.red))
                .setText(2131299209, item.getStatusName())
                .setTextColor(2131299209, colorResId)
                .setText(2131299207, getContext().getResources().getString(2131755112, item.getOrderNo()))
                .setText(2131299208, "¥" + StringUtils.formatDecimal(item.getOrderPrice()))
                .setText(2131299210, getContext().getResources().getString(2131755117, item.getCreateTime()));

        ((QiniuDraweeView) helper.getView(2131296747)).setQiniuImageUrl(item.getGoodsImageUrl());

        helper.getView(2131299204).setTag(item);
        helper.getView(2131299204).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
