package com.garribex.live.ui.mine.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * 我的-我的商店-订单 adapter
 */
public class ShopOrderAdapter extends b_2<MyAnchorShopEntity.OrderListBean, c_2> {

    public ShopOrderAdapter(List<MyAnchorShopEntity.OrderListBean> data) {
        super(2131493496, data);
    }

    @Override
    protected void r(c_2 helper, MyAnchorShopEntity.OrderListBean item) {

        // Despite the name, this holds a resolved color value, not a resource id.
        int colorResId;
        // Status 1 is green, 2 and 4 yellow, 5 red. Any other status is gray.
        if (item.getOrderStatus() == 1) {
            colorResId = u.getResources().getColor(R.color.green_1bcab5);
        } else if (item.getOrderStatus() == 2 || item.getOrderStatus() == 4) {
            colorResId = u.getResources().getColor(R.color.yellow_ff6418);
        } else if (item.getOrderStatus() == 5) {
            colorResId = u.getResources().getColor(R.color.red_ff67B2);
        } else {
            colorResId = u.getResources().getColor(R.color.c_999);
        }

        // Statuses 2 and 3 share one label string and all others use the other. Status 3 shows the
        // award in gray with no "¥"; every other status gets "¥" and red.
        helper.l(2131299211, item.getGoodsTitle())
                .l(2131299205, u.getString(item.getOrderStatus() == 2 ||
                        item.getOrderStatus() == 3 ? 2131755111 : 2131755109))
                .l(2131299206, (item.getOrderStatus() == 3 ? "" : "¥") + StringUtils.formatDecimal(item.getPromotionAward()))
                .m(2131299206, item.getOrderStatus() == 3 ? u.getResources().getColor(R.color.c_999) : u.getResources().getColor(R.color.red))
                .l(2131299209, item.getStatusName())
                .m(2131299209, colorResId)
                .l(2131299207, u.getResources().getString(2131755112, item.getOrderNo()))
                .l(2131299208, "¥" + StringUtils.formatDecimal(item.getOrderPrice()))
                .l(2131299210, u.getResources().getString(2131755117, item.getCreateTime()));

        ((QiniuDraweeView) helper.d(2131296747)).setQiniuImageUrl(item.getGoodsImageUrl());

        helper.j(2131299204, item);
        helper.a(2131299204);
    }
}
