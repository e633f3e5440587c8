/*
 * Binds each online-user entry to a card row showing the name, an avatar with a guard badge, a
 * gender icon, the level text and badge, a formatted diamond count, and a rank. The constructor
 * fixes the row layout, and all per-row work happens in convert. The rank comes from the row's
 * adapter position, not from any field of the entry.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;

import com.garribex.live.R;
import com.garribex.live.ui.live.entity.OnlineUserEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.UserHeadView;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class OnlineUserAdapter extends BaseCardAdapter<OnlineUserEntity.OnLineUserListBean> {

    public OnlineUserAdapter(List<OnlineUserEntity.OnLineUserListBean> data) {

        super(R.layout.online_user_item, data);
    }

    @Override
    protected void convert(CardViewHolder helper, OnlineUserEntity.OnLineUserListBean item) {
        helper.setText(R.id.online_user_name, item.getNickname());
        final UserHeadView headView = helper.getView(R.id.online_user_icon);
        headView.updateBadge(item.getGuardType(), item.getCustomHead());
        // The badge-hiding flag is true only when the anchor flag is exactly "1"; TextUtils.equals
        // treats a null flag as unequal instead of throwing.
        headView.hideBadge(TextUtils.equals("1", item.getAnchorFlag()));
        headView.setUserImageUrl(item.getHead());
        // A gender of 1 picks the male icon, and any other value picks the female one. The rank is
        // the position plus one, so the first row shows "1".
        helper.setImageResource(R.id.online_user_gender_icon, item.getGender() == 1 ? R.mipmap.ic_man : R.mipmap.ic_woman)
                .setText(R.id.online_user_lv, getContext().getResources().getString(R.string.level, item.getLevel() + ""))
                .setText(R.id.online_user_diamond, NumberFormatUtils.formatNumber(item.getDiamond() + "", 0))
                .setText(R.id.online_user_rank, (helper.getAdapterPosition() + 1) + "");
        helper.setBackgroundResource(R.id.online_user_lv, LiveResourceUtils.getLevelBadge(item.getLevel()));
    }
}
