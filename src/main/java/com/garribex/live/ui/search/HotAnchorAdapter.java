/*
 * Shows up to five hot anchors in a grid, each with avatar, nickname and a rank badge picked by
 * its position. A tap opens the live room when the anchor's state is 1, or an invite-code dialog
 * instead when AppConfig asks for one; any other state opens the anchor's homepage. A fresh dialog
 * instance is created on each such tap.
 */
package com.garribex.live.ui.search;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.search.entity.AnchorRecommendEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.InviteCodeDialog;

import java.util.List;

public class HotAnchorAdapter extends BaseQuickAdapter<AnchorRecommendEntity, BaseViewHolder> {

    private final FragmentManager fragmentManager;

    public HotAnchorAdapter(List<AnchorRecommendEntity> data, FragmentManager fragmentManager) {
        super(R.layout.item_recommend, data);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Reads the entity captured when the row was bound, not a view tag.
     */
    private void onItemClick(AnchorRecommendEntity entity, View v) {
        if (entity.getAnchorState() == 1) {
            if (AppConfig.isNeedInviteCode()) {
                InviteCodeDialog.createInstance().showDialog(fragmentManager, "inviteCodeDialog");
            } else {
                LiveRoomActivity.launchAudience(getContext(), entity.getUserId() + "", entity.getHead(), entity.getRoomNo());
            }
        } else {
            HomepageActivity.start(getContext(), entity.getUserId() + "");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecommendEntity item) {
        ((QiniuDraweeView) helper.getView(R.id.ivHead)).setQiniuImageUrl(item.getHead());
        helper.setText(R.id.tvNick, item.getNickname());
        // Positions 0 to 4 get badges recomme_anchor1 to recomme_anchor5; with getItemCount capped
        // at five no other position is bound, so there is no default.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.ivStatus, R.mipmap.recomme_anchor1);
                break;

            case 1:
                helper.setImageResource(R.id.ivStatus, R.mipmap.recomme_anchor2);
                break;

            case 2:
                helper.setImageResource(R.id.ivStatus, R.mipmap.recomme_anchor3);
                break;

            case 3:
                helper.setImageResource(R.id.ivStatus, R.mipmap.recomme_anchor4);
                break;

            case 4:
                helper.setImageResource(R.id.ivStatus, R.mipmap.recomme_anchor5);
                break;
        }
        // The lambda captures this bind's item, so a recycled view always opens its current
        // anchor.
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        // Cap of five matches the five-column grid the activity sets up.
        return Math.min(super.getItemCount(), 5);
    }
}
