/*
 * Binds spend records to cards. The sentence is built from a send or receive template, chosen by
 * the isSent flag fixed at construction, with the nickname and goods name filled in. The card also
 * shows avatar, goods image, date and total price.
 */
package com.garribex.live.ui.mine.adapter;

import androidx.core.content.ContextCompat;

import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.SpendEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class SpendRecordAdapter extends BaseCardAdapter<SpendEntity> {
    private boolean isSent;

    public SpendRecordAdapter(List<SpendEntity> data, boolean isSent) {
        super(R.layout.item_card_spend_record, data);
        this.isSent = isSent;
    }

    @Override
    protected void convert(CardViewHolder holder, SpendEntity item) {
        String info = getContext().getString(isSent ?
                        R.string.spend_record_render_send :
                        R.string.spend_record_render_receive,
                item.getNickname(), item.getGoodsName());
        int highlightColor = ContextCompat.getColor(getContext(), R.color.color_f66c3a);

        // setHighlight runs after tv_info has its text, receiving the same nickname and goods name
        // that were formatted into it, with one shared colour resolved above.
        holder.setAvatarUrl(R.id.iv_head, item.getHead())
                .setImageUrl(R.id.iv_avatar, item.getGoodsUrl())
                .setText(R.id.tv_info, info)
                .setText(R.id.tv_spend_date, item.getCreateTime())
                .setText(R.id.tv_total_price, item.getTotalPrice())
                .setHighlight(R.id.tv_info, item.getNickname(), highlightColor)
                .setHighlight(R.id.tv_info, item.getGoodsName(), highlightColor);
    }

}
