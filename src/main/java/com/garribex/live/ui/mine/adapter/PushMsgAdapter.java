/*
 * Binds message-category rows: the message type picks the icon and title, and each row shows the
 * latest content, a relative time and an unread badge. The whole row carries the entity as tag and
 * forwards taps through setOnItemChildClick with the current position.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.ui.mine.entity.PushMsgEntity;

import java.text.ParseException;
import java.util.List;

public class PushMsgAdapter extends BaseQuickAdapter<PushMsgEntity, BaseViewHolder> {
    public PushMsgAdapter(List<PushMsgEntity> data) {
        super(R.layout.item_push_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMsgEntity item) {
        helper.getView(R.id.item_rl_item).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(R.id.item_rl_item).setTag(item);

        // Types 0 to 3 each map to their own icon drawable and title string.
        if (item.getMsgType() == 0) {
            helper.setImageResource(R.id.item_my_letter_head_iv, R.drawable.ic_item_my_letter_head_iv).setText(R.id.item_my_letter_title_tv, getContext().getString(R.string.push_msg_text));
        } else if (item.getMsgType() == 1) {
            helper.setImageResource(R.id.item_my_letter_head_iv, R.drawable.ic_item_my_letter_head_iv_3).setText(R.id.item_my_letter_title_tv, getContext().getString(R.string.interaction_message_text));
        } else if (item.getMsgType() == 2) {
            helper.setImageResource(R.id.item_my_letter_head_iv, R.drawable.ic_item_my_letter_head_iv_4).setText(R.id.item_my_letter_title_tv, getContext().getString(R.string.title));
        } else if (item.getMsgType() == 3) {
            helper.setImageResource(R.id.item_my_letter_head_iv, R.drawable.ic_item_my_letter_head_iv_2).setText(R.id.item_my_letter_title_tv, getContext().getString(R.string.setting_notification_text));
        }
        helper.setText(R.id.item_my_letter_content_tv, item.getMsgContent());
        // lastTime is parsed as a timestamp and then shown as a relative day. On ParseException
        // the stack trace is printed and the time text is not set in this bind.
        try {
            helper.setText(R.id.item_my_letter_time_tv, DateUtils.formatRelativeDay(DateUtils.parseTimestamp(item.getLastTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The badge shows the count up to 99 and 99+ above that; for example, 7 shows 7 and 150
        // shows 99+. Zero or less hides the badge.
        if (item.getNoReadCount() > 0) {
            helper.setGone(R.id.item_my_letter_tip_tv, false).setText(R.id.item_my_letter_tip_tv, item.getNoReadCount() > 99 ? "99+" : "" + item.getNoReadCount());
        } else {
            helper.setGone(R.id.item_my_letter_tip_tv, true);
        }

    }
}
