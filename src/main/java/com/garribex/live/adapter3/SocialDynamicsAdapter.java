/*
 * Shows a user's recent dynamics as thumbnails, at most five. Video entries get a video cover with
 * a play icon, and image entries load the picture with the icon hidden.
 */
package com.garribex.live.adapter3;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class SocialDynamicsAdapter
        extends BaseQuickAdapter<SocialUserInfoEntity.NewDynamicsBean, BaseViewHolder> {
    public SocialDynamicsAdapter(List<SocialUserInfoEntity.NewDynamicsBean> data) {
        super(R.layout.item_social_dynamics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialUserInfoEntity.NewDynamicsBean item) {
        QiniuDraweeView photoImg = helper.getView(R.id.sdv_dynamic);
        ImageView playImage = helper.getView(R.id.im_play);
        // The play icon is set in both branches because recycled holders may still carry the other
        // state.
        if (item.isVideo()) {
            photoImg.setVideoPic2(item.getDynamic());
            playImage.setVisibility(View.VISIBLE);
        } else {
            photoImg.setQiniuImageUrl(item.getDynamic());
            playImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows shown, not the data, so 8 entries show 5 rows and 3 entries show 3.
        return Math.min(super.getItemCount(), 5);
    }
}
