/*
 * Shows player avatars loaded from their userFace URLs, and reports taps on an avatar image as
 * child clicks. The visible count is capped at three rows.
 */
package com.garribex.live.dicegame.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.galreren.live.R;

import java.util.List;

public class PlayerAvatarAdapter extends BaseQuickAdapter<ActivityListEntity.PlayersBean, BaseViewHolder> {
    public PlayerAvatarAdapter(List<ActivityListEntity.PlayersBean> data) {
        super(R.layout.item_dice_play_avatar, data);
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListEntity.PlayersBean item) {
        QiniuDraweeView view = helper.getView(R.id.iv_image);
        view.setQiniuImageUrl(item.getUserFace());
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Five players show only the first three, while two players show two.
        return Math.min(itemCount, 3);
    }
}
