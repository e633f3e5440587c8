/*
 * Binds received-gift entries to rows that show message text, date and gift picture.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.GetGiftEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class GiftHistoryAdapter extends BaseQuickAdapter<GetGiftEntity.Item, BaseViewHolder> {
    /**
     * Takes a raw List, so element types are not checked here. Any element that is not a
     * GetGiftEntity.Item fails with ClassCastException when its row is bound.
     */
    public GiftHistoryAdapter(List data) {
        super(R.layout.item_gift_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGiftEntity.Item item) {
        helper.setText(R.id.tv_msg, item.getInfo())
                .setText(R.id.tv_gift_date, item.getDate());
        QiniuDraweeView iv = helper.getView(R.id.iv_gift_pic);
        iv.setQiniuImageUrl(item.getPic());
    }
}
