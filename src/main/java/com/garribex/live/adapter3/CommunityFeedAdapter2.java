/*
 * Binds community feed posts into a RecyclerView, using a picture-grid layout for item types 1 and
 * 3 and an inline video layout for type 2. convert fills the shared header, like and count views,
 * then hands off to bindPicGrid or bindVideo, and ends by reapplying the white-background section.
 * Taps on the avatar, header image, row root and like row come back to the adapter's own onClick,
 * which reads the post from the tapped view's tag. Follow, like-icon and comment taps go to an
 * OnItemActionListener instead. The share dialog and its content are built once and reused, and
 * all nested picture grids share one view pool.
 */
package com.garribex.live.adapter3;

import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.rv.GridDividerItemDecoration;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.plaza.section.WhiteBackgroundSection;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.activity.ImgGalleryActivity;
import com.garribex.live.ui.community.entity.PicEntity;
import com.garribex.live.ui.home.attention.DeleteDynamicInfoDialog;
import com.garribex.live.ui.home.attention.ReportDynamicInfoDialog;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.MyJCVideoPlayer;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.ShareDialog;
import com.brivirix.model.ShareContent;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CommunityFeedAdapter2 extends BaseMultiItemQuickAdapter<HomeCommunityItemEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Static, so every instance shares it; it is set to the post id just before a share, and
     * nothing here clears it.
     */
    public static String pendingShareId = "";
    /**
     * Created lazily together with shareContent on the first share and reused afterwards, with its
     * content overwritten on each call.
     */
    ShareDialog shareDialog;
    ShareContent shareContent;
    private OnItemActionListener itemActionListener;
    /**
     * Read once in the constructor, so a later change of the logged-in user is not seen by this
     * adapter.
     */
    String currentUserId = "";
    private FragmentManager fragmentManager;
    boolean whiteBackground = false;
    private WhiteBackgroundSection backgroundSection;
    /**
     * One pool is handed to every nested picture grid so grid cells can be reused across feed
     * rows.
     */
    private RecyclerView.RecycledViewPool recycledPool;
    GridDividerItemDecoration gridSpacingDecoration;

    /**
     * Item types 1 and 3 share the picture layout, and type 2 uses the video layout.
     */
    public CommunityFeedAdapter2(List<HomeCommunityItemEntity> data, FragmentManager fragmentManager) {
        super(data);
        addChildClickViewIds(R.id.plaza_dynamic_attention_layout, R.id.plaza_dynamic_like_iv);
        this.fragmentManager = fragmentManager;
        addItemType(1, R.layout.item_community_feed_1);
        addItemType(3, R.layout.item_community_feed_1);
        addItemType(2, R.layout.item_community_feed_2);
        currentUserId = UserSession.getInstance().getUserInfo().getUserId();
        backgroundSection = new WhiteBackgroundSection();
        recycledPool = new RecyclerView.RecycledViewPool();
        gridSpacingDecoration = new GridDividerItemDecoration(dpToPx(4f), dpToPx(4f), 0);
    }

    private static int dpToPx(float dp) {
        return DensityUtils.dpToPx(LiveApplication.getInstance(), dp);
    }

    /**
     * Fills the reused ShareContent without showing anything; the caller shows the dialog
     * afterwards. The title is title_community formatted with the nickname, and an empty post
     * title falls back to share_content_text.
     */
    private void showShareDialog(HomeCommunityItemEntity feedEntity) {
        if (shareDialog == null){
            shareDialog = new ShareDialog(getContext());
            shareContent = new ShareContent();
        }
        //设置分享内容
        shareContent.setTitle(getContext().getString(R.string.title_community, feedEntity.getNickname()));
        String shareContentText = TextUtils.isEmpty(feedEntity.getTitle()) ? getContext().getString(R.string.share_content_text) : feedEntity.getTitle();
        shareContent.setContent(shareContentText);
        if (feedEntity.getItemType() == 2) { // video
            // Only a value containing "http:" or "https:" is used as is; any other value gets the
            // Qiniu domain prefix. The same query suffix is appended in both branches.
            String firstFrameUrl = feedEntity.getVideo().contains("http:") || feedEntity.getVideo().contains("https:") ? (
                    feedEntity.getVideo() + "?vframe/png/offset/1/") : (AppConfig.getQiniuDomain() + feedEntity.getVideo() + "?vframe/png/offset/1/");
            shareContent.setImageUrl(firstFrameUrl);
        } else {
            // With no pictures the post shares no image; the target URL and the rest are still set.
            String picUrl = null;
            if (feedEntity.getPicList() != null && !feedEntity.getPicList().isEmpty())
                picUrl = feedEntity.getPicList().get(0).getPic().contains("http:") || feedEntity.getPicList().get(0).getPic().contains("https:") ? (
                    feedEntity.getPicList().get(0).getPic()) : (AppConfig.getQiniuDomain() + feedEntity.getPicList().get(0).getPic());
            shareContent.setImageUrl(picUrl);
        }
        shareContent.setIcon(R.mipmap.app_ic_launcher);
        // The post id is appended directly to the dynamic base URL, with no separator added.
        shareContent.setTargetUrl(AppConfigUtils.getDynamicUrl() + feedEntity.get_id());
        shareDialog.setShareContent(shareContent);
        shareDialog.setShareListener(share_media -> {
        });
    }

    /**
     * Follow, like and comment taps all reach the same listener method, which tells them apart by
     * the anchor view; when no listener is set, the tap is dropped.
     */
    private void notifyAttentionClick(HomeCommunityItemEntity feedEntity, View anchor) {
        if (itemActionListener != null) {
            itemActionListener.onItemAction(anchor, feedEntity);
        }
    }

    private void notifyLikeClick(HomeCommunityItemEntity feedEntity, View anchor) {
        if (itemActionListener != null) {
            itemActionListener.onItemAction(anchor, feedEntity);
        }
    }

    private void notifyCommentClick(HomeCommunityItemEntity feedEntity, View anchor) {
        if (itemActionListener != null) {
            itemActionListener.onItemAction(anchor, feedEntity);
        }
    }

    /**
     * With feature G on, the poster's own post opens the delete dialog and any other post opens a
     * report dialog aimed at the poster's user id. With G off, the delete dialog opens for every
     * post.
     */
    private void showMoreDialog(HomeCommunityItemEntity feedEntity, View anchor) {
        if (AppConfigUtils.isFeatureEnabledG()) {
            if (feedEntity.isSelf()) {
                new DeleteDynamicInfoDialog().setEntity(feedEntity).showIfNotAdded(fragmentManager);
            } else {
                new ReportDynamicInfoDialog().setTargetId(feedEntity.getUserId()).showIfNotAdded(fragmentManager);
            }
        }else
            new DeleteDynamicInfoDialog().setEntity(feedEntity).showIfNotAdded(fragmentManager);

    }

    /**
     * A like flag of "1" selects the icon, and any other value leaves it unselected. The like row
     * carries the post as its tag and uses the adapter's onClick, where it falls to the default
     * case and opens the post detail.
     */
    private void bindLikeState(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        boolean isLiked = feedEntity.getIsLike().equals("1");
        helper.getView(R.id.plaza_dynamic_like_iv).setSelected(isLiked);
        helper.getView(R.id.plaza_dynamic_like_ll).setTag(feedEntity);
        helper.getView(R.id.plaza_dynamic_like_ll).setOnClickListener(this);
    }

    private void bindPicGrid(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.plaza_dynamic_pic_recycler_view);
        List<PicEntity> picList = feedEntity.getPicList();
        // Four pictures use two columns, giving a 2x2 block; every other count uses three, e.g. 5
        // pictures fill one row of 3 and put 2 in the next.
        int spanCount = picList.size() == 4 ? 2 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        // The adapter-wide pool is swapped in only once per grid, because a recycled row already
        // holds it.
        if (pool != recycledPool) {
            recyclerView.setRecycledViewPool(recycledPool);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // A new PicGridAdapter is set on every bind, since each post has its own picture list.
        recyclerView.setAdapter(new PicGridAdapter(feedEntity, picList));
        // Feed rows are recycled, so this check stops the 4dp spacing from being added again on
        // each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridDividerItemDecoration(dpToPx(4f), dpToPx(4f), 0));
        }
    }

    /**
     * The follow button and its label are hidden when the poster is the current user. A follow
     * flag of "1" selects the button, its icon and its label together.
     */
    private void bindHeader(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        helper.setText(R.id.plaza_dynamic_name_tv, feedEntity.getNickname())
                .setText(R.id.plaza_dynamic_time_tv, feedEntity.getCreatedTime())
                .setText(R.id.plaza_dynamic_content_tv, feedEntity.getTitle())
                .setGone(R.id.plaza_dynamic_attention_layout, !(!feedEntity.getUserId().equals(currentUserId)))
                .setGone(R.id.plaza_dynamic_attention_tv, !(!feedEntity.getUserId().equals(currentUserId)));
        helper.getView(R.id.plaza_dynamic_attention_layout).setSelected(feedEntity.getIsAttention().equals("1"));
        helper.getView(R.id.plaza_dynamic_attention_iv).setSelected(feedEntity.getIsAttention().equals("1"));
        helper.getView(R.id.plaza_dynamic_attention_tv).setSelected(feedEntity.getIsAttention().equals("1"));
        View avatarView = helper.getView(R.id.plaza_dynamic_user_img);
        // Both the avatar and the header image carry the post as their tag, because onClick reads
        // the post from the tapped view rather than from a position.
        avatarView.setTag(feedEntity);
        avatarView.setOnClickListener(this);
        QiniuDraweeView avatarImage = (QiniuDraweeView) helper.getView(R.id.plaza_dynamic_headerImage_view);
        avatarImage.setTag(feedEntity);
        avatarImage.setUserImageUrl(feedEntity.getFaceUrl());
        avatarImage.setOnClickListener(this);
    }

    private void bindVideo(BaseViewHolder helper, HomeCommunityItemEntity feedEntity) {
        MyJCVideoPlayer playerView = (MyJCVideoPlayer) helper.getView(R.id.myjcvideoplayer);
        int largeSize = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.uniform_width_269);
        int smallSize = helper.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.uniform_width_180);
        // A square cover counts as horizontal. Example: a 1280x720 cover gives a box
        // uniform_width_269 wide by uniform_width_180 high, and a 720x1280 cover gives the
        // reverse.
        boolean horizontal = feedEntity.getCoverWidth() >= feedEntity.getCoverHeight();
        ViewGroup.LayoutParams params = playerView.getLayoutParams();
        params.width = horizontal ? largeSize : smallSize;
        params.height = horizontal ? smallSize : largeSize;
        applyVideoClip(helper, playerView);
        playerView.setLayoutParams(params);
        // The playback URL is always the Qiniu domain followed by the stored video path.
        playerView.setUpVideo(AppConfig.getQiniuDomain() + feedEntity.getVideo(), "", 1, feedEntity.get_id(),
                AppConfig.getQiniuDomain() + feedEntity.getVideo(), feedEntity.getVideo());
        playerView.setPlayerData(feedEntity);
    }

    /**
     * On API 21 and above, the player is clipped to a 5dp rounded rectangle and the two side image
     * views are hidden; on older versions those views stay visible. The outline provider reads the
     * view's size when the outline is built, so it follows the size set in bindVideo.
     */
    private void applyVideoClip(BaseViewHolder helper, MyJCVideoPlayer playerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playerView.setClipToOutline(true);
            playerView.setOutlineProvider(new RoundOutlineProvider(dpToPx(5f)));
            helper.setGone(R.id.plaza_dynamic_img_left_view, true);
            helper.setGone(R.id.plaza_dynamic_img_right_view, true);
        } else {
            helper.setGone(R.id.plaza_dynamic_img_left_view, false);
            helper.setGone(R.id.plaza_dynamic_img_right_view, false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCommunityItemEntity item) {
        // The root carries the post so that a tap anywhere else on the row lands in onClick's
        // default case and opens the detail screen.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
        bindHeader(helper, item);
        bindLikeState(helper, item);
        // These lambdas are set on every bind and capture this row's item, replacing the ones left
        // by the row's previous post.
        helper.getView(R.id.plaza_dynamic_attention_layout).setOnClickListener((v) -> {
            notifyAttentionClick(item, v);
        });
        helper.getView(R.id.plaza_dynamic_like_iv).setOnClickListener((v) -> {
            notifyLikeClick(item, v);
        });
        helper.getView(R.id.plaza_dynamic_comment_rl).setOnClickListener((v) -> {
            notifyCommentClick(item, v);
        });
        // Any other item type gets only the shared header, like and count bindings.
        if (item.getItemType() == 1 || item.getItemType() == 3) {
            bindPicGrid(helper, item);
        } else if (item.getItemType() == 2) {
            bindVideo(helper, item);
        }

        helper.setText(R.id.plaza_dynamic_share_tv, String.valueOf(item.getShareCount()));
        helper.setText(R.id.plaza_dynamic_like_iv, String.valueOf(item.getLikeCount()));
        // An empty comment count shows a fixed text label instead of a number.
        helper.setText(R.id.plaza_dynamic_comment_rl, TextUtils.isEmpty(item.getCommentCount())?"评论":item.getCommentCount());

        ImageView moreIcon = (ImageView) helper.getView(R.id.iv_more);
        // With feature G on, the more icon shows on every post; otherwise it shows only on the
        // poster's own posts, matching the dialog choice in showMoreDialog.
        if (AppConfigUtils.isFeatureEnabledG()){
            moreIcon.setVisibility( item.isSelf()||true?View.VISIBLE:View.GONE);
        }else
            moreIcon.setVisibility( item.isSelf()?View.VISIBLE:View.GONE);
        moreIcon.setOnClickListener((v) -> {
            showMoreDialog(item, v);
        });
        // Runs last on every bind with the current whiteBackground.
        backgroundSection.setHolder(helper);
        backgroundSection.onActivated(whiteBackground);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every view routed here was given a HomeCommunityItemEntity tag during binding, and the
        // view id selects the action.
        HomeCommunityItemEntity item = (HomeCommunityItemEntity) v.getTag();
        switch (v.getId()) {
            // A tap here shares the post: the id is stored in pendingShareId first, and the dialog
            // is built and shown only when feature H is on.
            case R.id.plaza_dynamic_user_img:
                pendingShareId = item.get_id();
                if (AppConfigUtils.isFeatureEnabledH()) {
                    showShareDialog(item);
                    shareDialog.show();
                }
                break;
            case R.id.plaza_dynamic_headerImage_view:
                // Opening the poster's homepage also releases all playing videos and logs the
                // community_anchor_head event.
                HomepageActivity.start(getContext(), item.getUserId());
                Jzvd.releaseAllVideos();
                MobclickAgent.onEvent(getContext(), "community_anchor_head");
                break;
            default:
                // Taps on the row root and the like row both end here and open the post detail by
                // id.
                CommunityDetailActivity.start(getContext(), item.get_id());
                break;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only rows that are currently attached are visited. Picture rows have no player, so the
        // null check skips them, and each player is reset before the base adapter detaches.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            MyJCVideoPlayer player = holder.getView(R.id.myjcvideoplayer);
            if (player != null){
                player.reset();
            }
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * The value is only read in convert, so existing rows keep their background until they are
     * bound again.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }

    public interface OnItemActionListener {
        void onItemAction(View anchor, HomeCommunityItemEntity feedEntity);
    }

    /**
     * Shows one post's pictures and keeps the post so that a tap can open the gallery over its
     * full picture list, starting at the tapped position.
     */
    static class PicGridAdapter extends BaseQuickAdapter<PicEntity, BaseViewHolder> {
        private HomeCommunityItemEntity feedEntity;

        PicGridAdapter(HomeCommunityItemEntity feedEntity, List<PicEntity> picList) {
            super(R.layout.item_video_pic, picList);
            this.feedEntity = feedEntity;
        }

        @Override
        protected void convert(BaseViewHolder helper, PicEntity item) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the cell is bound.
                    ImgGalleryActivity.start(v.getContext(), feedEntity.get_id(), feedEntity.getPicList(), helper.getAdapterPosition());
                }
            });
            QiniuDraweeView picView = (QiniuDraweeView) helper.getView(R.id.item_video_pic_img_view);
            // Mid-grid cells that match none of the corner cases get null rounding params.
            picView.setRoundedRadius(buildRoundingParams(helper.getAdapterPosition()));
            picView.setQiniuImageUrl(item.getPic());
        }

        // Rounds only the corners that lie on the outer edge of the picture grid.
        private RoundingParams buildRoundingParams(int position) {
            int total = getData().size();
            int spanCount = total == 4 ? 2 : 3;
            // The row count rounds up: 5 pictures in 3 columns give 5/3 = 1, plus 1 for the
            // remainder, so 2 rows.
            int rowCount = total / spanCount + (total % spanCount > 0 ? 1 : 0);
            int row = position / spanCount;
            int column = position % spanCount;
            float topLeft = 0f;
            float topRight = 0f;
            float bottomRight = 0f;
            float bottomLeft = 0f;
            RoundingParams params = null;

            // Trace for 5 pictures: position 0 rounds top-left, position 2 ends the first row and
            // rounds top-right, position 3 starts the last row and rounds bottom-left, position 4
            // is last and rounds bottom-right, and position 1 returns null. In a 2x2 grid of 4
            // pictures, each cell rounds its own outer corner.
            if (position == 0) {
                topLeft = dpToPx(5f);
                bottomLeft = rowCount == 1 ? dpToPx(5f) : 0f;
                // A single picture rounds all four corners.
                if (total == 1) {
                    topRight = dpToPx(5f);
                    bottomRight = dpToPx(5f);
                }
                params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
            } else if (row == 0) {
                // A single-row grid rounds the right corners only on its last picture, e.g. with 3
                // pictures position 2 rounds top-right and bottom-right.
                if (rowCount == 1 && position == total - 1) {
                    topRight = dpToPx(5f);
                    bottomRight = dpToPx(5f);
                }
                if (rowCount > 1 && position == spanCount - 1) {
                    topRight = dpToPx(5f);
                }
                params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
            } else if (row == rowCount - 1) {
                if (column == 0) {
                    bottomLeft = dpToPx(5f);
                    params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
                } else if (position == total - 1) {
                    bottomRight = dpToPx(5f);
                    params = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
                }
            }
            return params;
        }
    }

    /**
     * Builds a rounded-rectangle outline covering the whole view, with a fixed corner radius in
     * pixels.
     */
    static final class RoundOutlineProvider extends ViewOutlineProvider {
        private int radius;

        RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
