/*
 * Binds banner entries into image views and sends a tap on any banner to the route its entry
 * describes, logging analytics events along the way.
 */
package com.garribex.live.adapter3;

import android.view.View;

import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.widget.banner.BaseBannerAdapter;
import com.garribex.live.ui.home.entity.BannerInfo;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.QiniuDraweeView;
import com.galreren.live.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<BannerInfo> implements View.OnClickListener {

    public BannerAdapter(List<BannerInfo> mDatas) {
        super(R.layout.item_home_banner, mDatas);
    }


    @Override
    protected void bindItem(BaseViewHolder helper, BannerInfo item) {
        // The cast requires the root view of item_home_banner to be a QiniuDraweeView.
        QiniuDraweeView draweeView = (QiniuDraweeView) helper.itemView;
        draweeView.setQiniuImageUrl(item.getPic());

        // The entry is stored as the view's tag and the adapter itself is the one shared listener,
        // so onClick reads the bound entry back from the tag.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BannerInfo bannerInfo = (BannerInfo) v.getTag();
        MobclickAgent.onEvent(v.getContext(), "home_banner");
        Router.openWithParam(v.getContext(), bannerInfo.getUrl(), bannerInfo.getHref(), bannerInfo.getSkipType(),
                bannerInfo.getIsShare(), bannerInfo.getId());
        // A second analytics event is logged only when the entry's url equals the anchor route
        // literal.
        if ("ms://anchor".equals(bannerInfo.getUrl())) {
            MobclickAgent.onEvent(v.getContext(), "join_live_room_by_banner");
        }
    }
}
