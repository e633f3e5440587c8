/*
 * Binds each anchor entry of the list into a card from one layout, filling cover, avatar, labels,
 * goods and post fields from an AnchorInfo. convert tags the card root with its item and routes
 * clicks to the adapter itself. onClick then reads the item back from that tag and opens the
 * post's video page when the entry has a post id. What the status, region, product and count views
 * show depends on the anchor state and, for the variant package, on shop and goods data. Each bind
 * also hands the holder and item to a shared exposure tracker.
 */
package com.garribex.live.adapter3;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.plaza.section.AnchorTagSection;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.live.activity.VideoDyOneVideoActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class AnchorCardAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {

    private final FragmentManager fragmentManager;
    private int itemType;
    /**
     * One tracker instance serves every row; each bindAnchorInfo call rebinds it to the holder
     * just bound.
     */
    private AnchorTagSection exposureTracker = new AnchorTagSection();

    public AnchorCardAdapter(List<MultiItemEntity> data, FragmentManager fragmentManager, int itemType) {
        super(R.layout.item_manuscript_card, data);
        this.itemType = itemType;
        this.fragmentManager = fragmentManager;
    }

    /**
     * An empty user id hides the whole card root. Otherwise the style code picks the label icon,
     * then the anchor state decides what the status text and label show.
     */
    private void bindAnchorInfo(BaseViewHolder helper, AnchorInfo item) {
        if (!TextUtils.isEmpty(item.getUserId())) {
            // Style "0" also writes the watch count; a style outside these four cases leaves the
            // label image as the reused view last had it.
            switch (item.getStyle()) {
                case "1":
                    helper.setImageResource(R.id.iv_label, R.drawable.ic_manuscript_tag_private);
                    break;
                case "2":
                    helper.setImageResource(R.id.iv_label, R.drawable.ic_manuscript_tag_couple);
                    break;
                case "0":
                    helper.setText(R.id.tv_live_status, item.getWatchCount())
                            .setImageResource(R.id.iv_label, R.drawable.ic_manuscript_tag_online);
                    break;
                case "4":
                    helper.setImageResource(R.id.iv_label, R.drawable.ic_manuscript_tag_group);
                    break;
                default:
                    break;
            }
            // Runs after the style switch and overrides it: state "1" shows the label with the
            // watch count, and state "0" hides the label and shows the follower count instead. Any
            // other state keeps what the switch set.
            if (TextUtils.equals(item.getAnchorState(), "1")) {
                helper.setText(R.id.tv_live_status, item.getWatchCount())
                        .setGone(R.id.iv_label, false);
            } else if (TextUtils.equals(item.getAnchorState(), "0")) {
                helper.setGone(R.id.iv_label, true)
                        .setText(R.id.tv_live_status, LiveApplication.getInstance().getString(R.string.fans_count, item.getFollower_count()));
            }
            // The region is the part after the first tab when there is one, so "A\tB" gives "B";
            // otherwise the whole area string is used.
            String region = "";
            if (!TextUtils.isEmpty(item.getUserArea())) {
                if (item.getUserArea().contains("\t")) {
                    region = item.getUserArea().substring(item.getUserArea().indexOf("\t") + 1);
                } else {
                    region = item.getUserArea();
                }
            }
            // The one fixed area value compared here is shown as blank text, the same as an empty
            // region.
            helper.setText(R.id.tv_live_region, TextUtils.isEmpty(region) || region.equals("隐身") ? "" : region);
            // Status and region are shown only for anchor state "1"; any other state hides both
            // even though they were filled above.
            if ("1".equals(item.getAnchorState())) {
                helper.setGone(R.id.tv_live_status, false);
                helper.setGone(R.id.tv_live_region, false);
            } else {
                helper.setGone(R.id.tv_live_status, true);
                helper.setGone(R.id.tv_live_region, true);
            }

            // The album image and the background image both load the same anchor cover.
            QiniuDraweeView draweeView = (QiniuDraweeView) helper.getView(R.id.img_ablum);
            draweeView.setPlazaLiveImageUrl(item.getAnchorCover());
            QiniuDraweeView draweeViewBg = (QiniuDraweeView) helper.getView(R.id.img_bg);
            draweeViewBg.setPlazaLiveImageUrl(item.getAnchorCover());
            draweeView.setVisibility(View.VISIBLE);
            QiniuDraweeView ivGoodImg = (QiniuDraweeView) helper.getView(R.id.iv_good_img);
            ivGoodImg.setQiniuImageUrl(item.getGoodsImage());

            helper.getView(R.id.root_view).setVisibility(View.VISIBLE);
            QiniuDraweeView userImg = (QiniuDraweeView) helper.getView(R.id.img_user);
            userImg.setUserImageUrl(item.getHead());
            helper.setText(R.id.tv_good_title, item.getGoodsTitle())
                    .setText(R.id.tv_good_price, LiveApplication.getInstance().getString(R.string.uint_charge_person, item.getGoodsSellPrice()))
                    .setText(R.id.tv_live_nickname, item.getNickname())
                    .setText(R.id.tv_nickname_right, item.getNickname())
                    .setText(R.id.tv_desc, item.getAnchorNotice())
                    .setText(R.id.tv_post_title, item.getPostTitle())
                    .setText(R.id.tv_post_like, item.getLikesNum());
            // Only in the variant package: the product area shows when a male-flagged anchor has
            // the shop flag on and at least one shop item, or when a non-male-flagged anchor has a
            // goods id that is neither empty nor "0".
            if (AppConfigUtils.isVariantPackage()) {
                helper.setGone(R.id.product_root, !((UserSession.isMaleFlag(item.getAnchorState()) && item.showShopFlag() && item.getShopNum() > 0) || (!UserSession.isMaleFlag(item.getAnchorState()) && !TextUtils.isEmpty(item.getGoodsId()) && !TextUtils.equals("0", item.getGoodsId()))));
                // Both counts are hidden and the nickname shown first, so the branches below only
                // need to re-show what applies to this entry on a reused holder.
                helper.setGone(R.id.tv_photo_count, true).setGone(R.id.tv_video_count, true).setGone(R.id.tv_live_nickname, false);
                // the product area takes the place of the region label
                if (helper.getView(R.id.product_root).getVisibility() == View.VISIBLE) {
                    helper.setGone(R.id.tv_live_region, true);
                }
                // A male-flagged anchor with shop items shows the photo count; otherwise a
                // non-male-flagged anchor with a post id shows the video count and hides the
                // nickname.
                if (UserSession.isMaleFlag(item.getAnchorState()) && item.getShopNum() > 0 && item.showShopFlag()) {
                    helper.setGone(R.id.tv_photo_count, false);
                    helper.setGone(R.id.tv_video_count, true);
                } else if (!UserSession.isMaleFlag(item.getAnchorState()) && !TextUtils.isEmpty(item.getPostId())) {
                    helper.setGone(R.id.tv_photo_count, true).setGone(R.id.tv_video_count, false).setGone(R.id.tv_live_nickname, true);
                }
            }
            // The star level shows only for a male-flagged anchor whose rank is not empty.
            helper.setText(R.id.tv_star_level, LiveApplication.getInstance().getString(R.string.star_level, item.getStarRank()))
                    .setGone(R.id.tv_star_level, !(!TextUtils.isEmpty(item.getStarRank()) && UserSession.isMaleFlag(item.getAnchorState())));
        } else {
            helper.getView(R.id.root_view).setVisibility(View.GONE);
        }
        // Runs for hidden cards too, after either branch above.
        exposureTracker.bind(helper, item);
        exposureTracker.onActivated(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The tag carries the item to onClick; the cast below assumes every entity in this list is
        // an AnchorInfo.
        helper.itemView.setOnClickListener(this);
        helper.itemView.setTag(item);
        bindAnchorInfo(helper, (AnchorInfo) item);
    }


    @Override
    public void onClick(View view) {
        AnchorInfo item = (AnchorInfo) view.getTag();
        // Entries whose post id is empty or "0" do nothing on click.
        if (!TextUtils.isEmpty(item.getPostId()) && !TextUtils.equals("0", item.getPostId())) {
            VideoDyOneVideoActivity.launchOneVideo(getContext(), item.getPostId(), true);
        }
    }
}
