/*
 * Binds community posts into swipeable cards. Each card plays the post's video in a loop, shows
 * the poster, title and counts, and can show a goods tag. The avatar, like area, goods tag and
 * follow button are each tagged with the post and registered for clicks, so click handling
 * elsewhere can recover the post from the tapped view.
 */
package com.garribex.live.adapter3;

import android.content.Context;
import android.text.TextUtils;

import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

public class CommunityVideoAdapter extends BaseCardAdapter<HomeCommunityItemEntity> {

    private ArrayList<HomeCommunityItemEntity> items;
    private Context context;

    public CommunityVideoAdapter(Context context, ArrayList<HomeCommunityItemEntity> list) {
        super(R.layout.item_community_video_card, list);
        this.context = context;
        this.items = list;
    }

    @Override
    protected void convert(CardViewHolder holder, final HomeCommunityItemEntity item) {
        //点击事件
        holder.setTag(R.id.sdv_avatar1, item)
                .setTag(R.id.ll_like, item)
                .setTag(R.id.tv_store_tag, item)
                .setTag(R.id.iv_follow, item)
                .addOnClickListener(R.id.iv_follow)
                .addOnClickListener(R.id.sdv_avatar1)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.tv_store_tag);

        VideoView videoView = holder.getView(R.id.video_view);
        // The video URL is the Qiniu domain with the video path appended directly, with no
        // separator added.
        videoView.setUrl(AppConfig.getQiniuDomain() + item.getVideo());
        videoView.setLooping(true);
        //文字数据
        holder.setVisible(R.id.iv_follow, !UserSession.getInstance().getUserId2().equals(item.getUserId()) && "0".equals(item.getIsAttention()))
                .setText(R.id.tv_name, "@" + item.getNickname())
                .setImageUrl(R.id.sdv_avatar1, item.getFaceUrl())

                .setText(com.tencent.qcloud.tim.uikit.R.id.tv_content, item.getTitle())
                .setText(R.id.tv_zan_num, StringUtils.formatWan(item.getLikeCount()))
                .setSelected(R.id.tv_zan_num, item.getIsLike().equals("1"))
                .setCountText(R.id.tv_comment_num, StringUtils.formatWan(Integer.valueOf(item.getCommentCount())))
                .setCountText(R.id.tv_share_num, StringUtils.formatWan(item.getShareCount()));
        // When the shop is disabled, this bind does not touch the goods tag at all. It is shown
        // only when a goods id is present.
        if (AppConfigUtils.isShopEnabled()) {
            holder.setVisible(R.id.tv_store_tag,
                    !TextUtils.isEmpty(item.getGoodsId())).setText(R.id.tv_store_tag, item.getGoodsTitle());
        }
    }


}
