package com.garribex.live.ui.mine.adapter;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.ui.mine.entity.PushMsgEntity;

import java.text.ParseException;
import java.util.List;

public class PushMsgAdapter extends b_2<PushMsgEntity, c_2> {
    public PushMsgAdapter(List<PushMsgEntity> data) {
        super(2131493468, data);
    }

    @Override
    protected void r(c_2 helper, PushMsgEntity item) {
        helper.a(2131297670);
        helper.j(2131297670, item);

        // Message types 0 to 3 each set their own icon and title. Other types keep whatever the
        // reused row showed before.
        if (item.getMsgType() == 0) {
            helper.h(2131297627, 2131231485).l(2131297630, u.getString(2131756424));
        } else if (item.getMsgType() == 1) {
            helper.h(2131297627, 2131231487).l(2131297630, u.getString(2131755738));
        } else if (item.getMsgType() == 2) {
            helper.h(2131297627, 2131231488).l(2131297630, u.getString(2131755137));
        } else if (item.getMsgType() == 3) {
            helper.h(2131297627, 2131231486).l(2131297630, u.getString(2131755144));
        }
        helper.l(2131297626, item.getMsgContent());
        // If the timestamp fails to parse, the time field keeps its previous text and the
        // exception is only printed.
        try {
            helper.l(2131297628, DateUtils.formatRelativeDay(DateUtils.parseTimestamp(item.getLastTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (item.getNoReadCount() > 0) {
            // Unread counts above 99 are capped, so 150 shows "99+" and 7 shows "7". A count of
            // zero or less hides the badge.
            helper.n(2131297629, true).l(2131297629, item.getNoReadCount() > 99 ? "99+" : "" + item.getNoReadCount());
        } else {
            helper.n(2131297629, false);
        }

    }
}
