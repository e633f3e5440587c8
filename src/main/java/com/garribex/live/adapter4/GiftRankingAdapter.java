/*
 * Shows gift-ranking users with avatar, badge and a level badge whose background depends on the
 * parsed level. A tap on any row is forwarded to the listener set by setItemListener, together
 * with the row view, whose tag holds the ranking item.
 */
package com.garribex.live.adapter4;

import android.view.View;
import android.widget.TextView;

import com.android.liveim.entity.EventGiftRanking;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.UserHeadView;

import java.util.List;

public class GiftRankingAdapter extends BaseQuickAdapter<EventGiftRanking, BaseViewHolder> implements View.OnClickListener {

    com.chad.library.adapter.base.listener.OnItemClickListener itemListener;

    public GiftRankingAdapter(List<EventGiftRanking> data) {
        super(R.layout.item_gift_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventGiftRanking item) {
        helper.itemView.setOnClickListener(this);
        // Tagging the row with its item lets the listener find the tapped user, because the
        // position it receives is always 0.
        helper.itemView.setTag(item);

        UserHeadView userHead = helper.getView(R.id.head);
        userHead.setUserImageUrl(item.getHead());
        // The badge is hidden only when anchorFlag equals "1".
        userHead.hideBadge(item.getAnchorFlag().equals("1"));
        userHead.updateBadge(item.getGuardType(), item.getCustomHead());

        TextView tvLevel = helper.getView(R.id.tvLevel);
        // The background comes from the level parsed with parseIntSafe, while the text shows the
        // raw level string.
        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(StringUtils.parseIntSafe(item.getLevel())));
        tvLevel.setText(getContext().getResources().getString(R.string.vip_level, item.getLevel()));
    }

    /**
     * Drops the listener and empties the backing list; no notify method is called here, so a list
     * already on screen is not redrawn by this call.
     */
    public void release() {
        itemListener = null;
        getData().clear();
    }

    public void setItemListener(com.chad.library.adapter.base.listener.OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        if (itemListener != null) {
            itemListener.onItemClick(GiftRankingAdapter.this, v, 0);
        }
    }
}
