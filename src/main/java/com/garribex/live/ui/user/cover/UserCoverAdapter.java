package com.garribex.live.ui.user.cover;

import android.view.View;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.f.b_2;
import com.garribex.lib.widget.banner.BannerAdapter;
import com.garribex.live.ui.home.entity.UserCoverEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 用户封面
 */
public class UserCoverAdapter extends BannerAdapter<UserCoverEntity> implements View.OnClickListener {

    /**
     * getItemCount reports the size of this list, so it must be the same list the adapter was
     * given.
     */
    private List<UserCoverEntity> userCovers;
    b_2 clickListener;

    public UserCoverAdapter(List<UserCoverEntity> data) {
        super(2131493529, data);
        userCovers = data;
    }

    @Override
    public int getItemCount() {
        return userCovers.size();
    }


    @Override
    protected void convert(c_2 holder, UserCoverEntity userCover) {

        // A head cover is drawn as the avatar only at position 0; a head entry anywhere else falls
        // through to the later branches.
        if (userCover.isHead() && holder.getAdapterPosition() == 0) {
            //头像封面
            ((QiniuDraweeView) holder.itemView).setUserImageUrl(userCover.getPic());
        } else if (userCover.isEditPic()) {
            //编辑封面
            ((QiniuDraweeView) holder.itemView).setImageFromResource(2131231496);
        } else if (userCover.isLocal()) {
            //本地文件
            ((QiniuDraweeView) holder.itemView).setImageFromFile(userCover.getPic());
        } else {
            //网络图片
            ((QiniuDraweeView) holder.itemView).setUserImageUrl(userCover.getPic());
        }

        // The picture path rides on the view's tag, because the click listener only receives the
        // view.
        holder.itemView.setTag(userCover.getPic());
        holder.itemView.setOnClickListener(this);
    }

    public void setOnItemClickListener(b_2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // Position is always 0 and the adapter argument null; callers must read the tapped
            // picture from the view's tag.
            clickListener.t(null, view, 0);
        }
    }
}
