package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.ui.mine.entity.PushMsgEntity;

import java.text.ParseException;
import java.util.List;

public class PushMsgAdapter extends BaseQuickAdapter<PushMsgEntity, BaseViewHolder> {
    public PushMsgAdapter(List<PushMsgEntity> data) {
        super(2131493468, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMsgEntity item) {
        helper.getView(2131297670).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(2131297670).setTag(item);

        // Message types 0 to 3 each set their own icon and title. Other types keep whatever the
        // reused row showed before.
        if (item.getMsgType() == 0) {
            helper.setImageResource(2131297627, 2131231485).setText(2131297630, getContext().getString(2131756424));
        } else if (item.getMsgType() == 1) {
            helper.setImageResource(2131297627, 2131231487).setText(2131297630, getContext().getString(2131755738));
        } else if (item.getMsgType() == 2) {
            helper.setImageResource(2131297627, 2131231488).setText(2131297630, getContext().getString(2131755137));
        } else if (item.getMsgType() == 3) {
            helper.setImageResource(2131297627, 2131231486).setText(2131297630, getContext().getString(2131755144));
        }
        helper.setText(2131297626, item.getMsgContent());
        // If the timestamp fails to parse, the time field keeps its previous text and the
        // exception is only printed.
        try {
            helper.setText(2131297628, DateUtils.formatRelativeDay(DateUtils.parseTimestamp(item.getLastTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (item.getNoReadCount() > 0) {
            // Unread counts above 99 are capped, so 150 shows "99+" and 7 shows "7". A count of
            // zero or less hides the badge.
            helper.setGone(2131297629, false).setText(2131297629, item.getNoReadCount() > 99 ? "99+" : "" + item.getNoReadCount());
        } else {
            helper.setGone(2131297629, true);
        }

    }
}
