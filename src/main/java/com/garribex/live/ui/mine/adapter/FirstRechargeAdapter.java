/*
 * Binds each first-recharge detail entry to a card that shows goods count, description and
 * picture, reading the entries only and keeping no state of its own.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class FirstRechargeAdapter extends BaseQuickAdapter<LiveFirstRechargeEntity.DetailVoListBean, BaseViewHolder> {
    public FirstRechargeAdapter(List<LiveFirstRechargeEntity.DetailVoListBean> data) {
        super(R.layout.item_card_first_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFirstRechargeEntity.DetailVoListBean item) {
        helper.setText(R.id.tv_goods_count, item.getGoodsCount())
                .setText(R.id.tv_sub_name, item.getGoodsDescribe());
        QiniuDraweeView iv = helper.getView(R.id.iv_icon);
        // The picture goes through setQiniuImageUrl with whatever getGoodsPic returns; this
        // adapter adds no prefix or formatting.
        iv.setQiniuImageUrl(item.getGoodsPic());
    }
}
