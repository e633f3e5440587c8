/*
 * Binds shop order rows with goods title and image, a status name coloured by order status, order
 * number, price and creation time. A reward amount is also shown, and its prefix, colour and
 * caption depend on the status too. One child view carries the order as tag and forwards taps
 * through setOnItemChildClick with the current adapter position. Resource ids come from the
 * com.tencent.qcloud.tim.uikit R class imported here.
 */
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
        super(R.layout.item_shop_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnchorShopEntity.OrderListBean item) {

        // Status colour: 1 is green, 2 and 4 are yellow, 5 is red, and any other status is grey.
        int statusColor;
        if (item.getOrderStatus() == 1) {
            statusColor = getContext().getResources().getColor(R.color.green_1bcab5);
        } else if (item.getOrderStatus() == 2 || item.getOrderStatus() == 4) {
            statusColor = getContext().getResources().getColor(R.color.yellow_ff6418);
        } else if (item.getOrderStatus() == 5) {
            statusColor = getContext().getResources().getColor(R.color.red_ff67B2);
        } else {
            statusColor = getContext().getResources().getColor(R.color.c_999);
        }

        // Statuses 2 and 3 use the second caption. Status 3 also drops the currency sign and shows
        // the reward in grey, while every other status shows it in red with ¥. For example, status
        // 1 with reward 5 shows ¥ followed by the formatted 5, in red.
        helper.setText(R.id.tv_goods_title, item.getGoodsTitle())
                .setText(R.id.tv_string_3, getContext().getString(item.getOrderStatus() == 2 ||
                        item.getOrderStatus() == 3 ? R.string.shop_order_text_2 : R.string.shop_order_text))
                .setText(R.id.tv_order_status, (item.getOrderStatus() == 3 ? "" : "¥") + StringUtils.formatDecimal(item.getPromotionAward()))
                .setTextColor(R.id.tv_order_status, item.getOrderStatus() == 3 ? getContext().getResources().getColor(R.color.c_999) : getContext().getResources().getColor(R.color.red))
                .setText(R.id.tv_status_name, item.getStatusName())
                .setTextColor(R.id.tv_status_name, statusColor)
                .setText(R.id.tv_resources, getContext().getResources().getString(R.string.order_no_format, item.getOrderNo()))
                .setText(R.id.tv_order_price, "¥" + StringUtils.formatDecimal(item.getOrderPrice()))
                .setText(R.id.tv_resources_2, getContext().getResources().getString(R.string.create_time_format, item.getCreateTime()));

        ((QiniuDraweeView) helper.getView(R.id.view_shop_order_adapter)).setQiniuImageUrl(item.getGoodsImageUrl());

        helper.getView(R.id.view_shop_order_adapter_2).setTag(item);
        helper.getView(R.id.view_shop_order_adapter_2).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
