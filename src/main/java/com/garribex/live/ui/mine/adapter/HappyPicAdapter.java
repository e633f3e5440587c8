/*
 * Feeds picture entries into a banner, showing each picture and routing a tap through Router with
 * the entry's url, href, skip type, share flag and id.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.widget.banner.BannerAdapter;
import com.garribex.live.ui.user.entity.UserMineInfoEntity;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 我的-幸福照片
 */
public class HappyPicAdapter extends BannerAdapter<UserMineInfoEntity.HappyPicListBean> implements View.OnClickListener {

    public HappyPicAdapter(List<UserMineInfoEntity.HappyPicListBean> data) {
        super(R.layout.item_happy_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMineInfoEntity.HappyPicListBean item) {
        // The row's root view itself is cast to QiniuDraweeView, so item_happy_pic must have that
        // view as its root or binding throws ClassCastException.
        QiniuDraweeView draweeView = (QiniuDraweeView) helper.itemView;
        draweeView.setQiniuImageUrl(item.getPic());
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UserMineInfoEntity.HappyPicListBean tag = (UserMineInfoEntity.HappyPicListBean) v.getTag();
        Router.openWithParam(v.getContext(), tag.getUrl(), tag.getHref(), tag.getSkipType(), tag.getIsShare(), tag.getId());
    }

}
