/*
 * Renders each red packet record as one row of the backpack list, with its diamond amount as
 * formatted HTML text and its date time as plain text. The list passed to the constructor backs
 * the adapter.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.ui.home.signin.FontSizeHtmlTagHandler;
import com.garribex.live.ui.live.redenvelope.entity.RedPacketEntity;

import androidx.core.text.HtmlCompat;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketEntity, BaseViewHolder> {

    public RedPacketAdapter(List<RedPacketEntity> data) {
        super(R.layout.live_red_envelope_dialog_backpack_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketEntity item) {
        // The amount string is built with the application context rather than the row's, and the
        // tag handler applies its font size markup.
        helper.setText(R.id.tv_live_red_envelope_dialog_backpack_item_amount,
                HtmlCompat.fromHtml(LiveApplication.getInstance().getString(R.string.text_live_red_envelope_backpack_item_amount,
                        item.getDiamond()), HtmlCompat.FROM_HTML_MODE_LEGACY, null, new FontSizeHtmlTagHandler()));
        helper.setText(R.id.tv_live_red_envelope_dialog_backpack_item_time, item.getDateTime());
    }

}
