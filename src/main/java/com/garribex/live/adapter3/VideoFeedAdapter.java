/*
 * Binds the video tab of the community feed, where each post shows the poster's name, title,
 * formatted like count and avatar, followed by a cover. Types 1 and 3 load the post's cover image,
 * while type 2 shows the video preview, and tapping that preview opens VideoDyActivity with the
 * post. Avatar taps open the poster's homepage and other row taps open the post detail; both go
 * through onClick, which reads the post from the view tag.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.activity.VideoDyActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoFeedAdapter extends BaseMultiItemQuickAdapter<HomeCommunityItemEntity, BaseViewHolder> implements View.OnClickListener {

    private int gridSpacing;
    private String currentUserId = "";

    public VideoFeedAdapter(List<HomeCommunityItemEntity> data) {
        super(data);
        // Types 1 and 3 share one layout, and type 2 has its own.
        addItemType(1, R.layout.item_video_feed_1);
        addItemType(3, R.layout.item_video_feed_1);
        addItemType(2, R.layout.item_video_feed_2);
        currentUserId = UserSession.getInstance().getUserInfo().getUserId();
        gridSpacing = DensityUtils.dpToPx(LiveApplication.getInstance(), 4f);
    }

    private void openVideoDetail(HomeCommunityItemEntity feedEntity, View anchor) {
        VideoDyActivity.launch(getContext(), feedEntity);
    }

    private void bindVideoInfo(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        helper.setText(R.id.video_community_tv_user_name, feedEntity.getNickname())
                .setText(R.id.video_community_tv_video_name, feedEntity.getTitle())
                .setText(R.id.video_community_tv_watch_number, StringUtils.formatWan(feedEntity.getLikeCount()));
        QiniuDraweeView avatarView = (QiniuDraweeView) helper.getView(R.id.video_community_iv_user_receive_head);
        avatarView.setTag(feedEntity);
        avatarView.setUserImageUrl(feedEntity.getFaceUrl());
        avatarView.setOnClickListener(this);
        // The product link shows only when the goods id is neither empty nor "0". With goods
        // disabled, its visibility is not touched here, so it keeps whatever the layout or the
        // row's earlier bind left.
        if (AppConfigUtils.isGoodsEnabled()) {
            helper.setGone(R.id.tv_product_link, !(!TextUtils.isEmpty(feedEntity.getGoodsId()) && !TextUtils.equals("0", feedEntity.getGoodsId())));
        }
    }

    private void bindVideoCover(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        QiniuDraweeView previewView = (QiniuDraweeView) helper.getView(R.id.video_community_iv_live_preview);
        previewView.setVideoPic(feedEntity.getVideo());
        // The preview has its own click handler, so a tap on it opens the video screen instead of
        // the row's detail screen.
        previewView.setOnClickListener((v) -> {
            openVideoDetail(feedEntity, v);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCommunityItemEntity item) {
        // The root carries the post so onClick can find it from the tapped view.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
        bindVideoInfo(helper, item);
        int itemType = item.getItemType();
        if (itemType == 1 || itemType == 3) {
            ((QiniuDraweeView) helper.getView(R.id.live_item_iv_live_loading)).setQiniuImageUrl(item.getCover());
        } else if (itemType == 2) {
            bindVideoCover(helper, item);
        }
    }

    @Override
    public void onClick(View v) {
        HomeCommunityItemEntity item = (HomeCommunityItemEntity) v.getTag();
        switch (v.getId()) {
            // Besides opening the homepage, this releases all playing videos and logs the
            // community_anchor_head event.
            case R.id.video_community_iv_user_receive_head:
                HomepageActivity.start(getContext(), item.getUserId());
                Jzvd.releaseAllVideos();
                MobclickAgent.onEvent(getContext(), "community_anchor_head");
                break;
            default:
                // Any other view using this listener, here the row root, opens the post detail by
                // id.
                CommunityDetailActivity.start(getContext(), item.get_id());
                break;
        }
    }
}
