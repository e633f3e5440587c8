/*
 * Feeds a list of user cover images to a banner and picks how each item loads: a profile-picture
 * URL, a built-in edit placeholder, a local file or a network image. Every item view is tagged
 * with its picture path and reports taps through one shared listener.
 */
package com.garribex.live.ui.user.cover;

import com.galreren.live.R;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.widget.banner.BannerAdapter;
import com.garribex.live.ui.home.entity.UserCoverEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 用户封面
 */
public class UserCoverAdapter extends BannerAdapter<UserCoverEntity> implements View.OnClickListener {

    private List<UserCoverEntity> userCovers;
    OnItemChildClickListener clickListener;

    public UserCoverAdapter(List<UserCoverEntity> data) {
        super(R.layout.item_user_cover, data);
        userCovers = data;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor, so changes made to that same
        // list show up here.
        return userCovers.size();
    }


    @Override
    protected void convert(BaseViewHolder holder, UserCoverEntity userCover) {

        // The head branch applies only at position 0, and a head entry at any other position falls
        // through to the later checks. Edit and local are tested in that order.
        if (userCover.isHead() && holder.getAdapterPosition() == 0) {
            //头像封面
            ((QiniuDraweeView) holder.itemView).setUserImageUrl(userCover.getPic());
        } else if (userCover.isEditPic()) {
            //编辑封面
            ((QiniuDraweeView) holder.itemView).setImageFromResource(R.drawable.ic_user_cover_adapter);
        } else if (userCover.isLocal()) {
            //本地文件
            ((QiniuDraweeView) holder.itemView).setImageFromFile(userCover.getPic());
        } else {
            //网络图片
            ((QiniuDraweeView) holder.itemView).setUserImageUrl(userCover.getPic());
        }

        // The tag carries the picture path to the click listener, which receives the view but no
        // item data.
        holder.itemView.setTag(userCover.getPic());
        holder.itemView.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // The adapter argument is null and the position is always 0, so the receiver must
            // identify the item from the view's tag.
            clickListener.onItemChildClick(null, view, 0);
        }
    }
}
