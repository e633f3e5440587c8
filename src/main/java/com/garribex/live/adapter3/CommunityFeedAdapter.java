/*
 * Binds community posts of four layout types into a feed: a single image, a nine-cell grid, three
 * images, or a video card. Shared header, counter and follow fields go through bindCommonFields,
 * and each type then adds its own media binding. Clickable views carry their post entity as a tag
 * and route to one onClick, which opens screens directly or, for like, follow and more, hands off
 * to a registered listener. The expand or collapse state of each post's text is kept per post id
 * in expandStates, so recycled rows restore it.
 */
package com.garribex.live.adapter3;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.activity.ImgGalleryActivity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.activity.VideoDyActivity;
import com.garribex.live.widget.GridNineLayout;
import com.garribex.live.widget.QiniuDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区动态列表 Adapter（多类型：单图/三图/视频/九宫格）
 */
public class CommunityFeedAdapter extends BaseMultiItemQuickAdapter<HomeCommunityItemEntity, com.chad.library.adapter.base.viewholder.BaseViewHolder> implements View.OnClickListener {

    // 展开状态：0=未测量
    // 1=不需要展开
    // 2=需要展开（已收起）
    // 3=已展开
    private Map<String, Integer> expandStates;
    /**
     * Receives like, follow and more taps; when null, those taps do nothing.
     */
    private CommunityItemClickListener itemClickListener;

    /**
     * Type numbers map to layouts: 1 single image, 3 grid, 4 three images, 2 video. These numbers
     * must match what each entity's getItemType returns.
     */
    public CommunityFeedAdapter(List<HomeCommunityItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_community_one_image);
        addItemType(3, R.layout.item_community_grid);
        addItemType(4, R.layout.item_community_three_image);
        addItemType(2, R.layout.item_community_video);
        expandStates = new HashMap<>();
    }

    /**
     * 切换展开状态
     */
    private void toggleExpand(HomeCommunityItemEntity entity, TextView contentText,
                              TextView expandText,
                              ImageView expandArrow, View view) {
        // Only states 2 and 3 flip into each other. A tap while the state is 0 (not yet measured)
        // or 1 (short text) changes nothing.
        int expandState = 0;
        if (expandStates.containsKey(entity.get_id())) {
            expandState = expandStates.get(entity.get_id());
        }
        if (expandState == 2) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            expandText.setText(getContext().getString(R.string.community_feed_hide_content));
            expandArrow.setSelected(false);
            // The new state is recorded so a later rebind of this post shows the same expansion.
            expandStates.put(entity.get_id(), 3);
        } else if (expandState == 3) {
            contentText.setMaxLines(2);
            expandText.setText(getContext().getString(R.string.community_feed_show_all));
            expandArrow.setSelected(true);
            expandStates.put(entity.get_id(), 2);
        }
    }

    /**
     * Pixel sizes for single-image posts. They are computed once, on the first type-1 bind, and
     * stay fixed after that.
     */
    private int imageMaxSize;
    private int imageExtraWidth;
    private int imageMaxWidth;

    private void openGallery(HomeCommunityItemEntity entity, View view, int position) {
        ImgGalleryActivity.start(getContext(), entity.get_id(), entity.getPicList(), position);
    }

    /**
     * 绑定公共字段
     */
    private void bindCommonFields(final com.chad.library.adapter.base.viewholder.BaseViewHolder holder, final HomeCommunityItemEntity entity) {
        // Comment count is shown as given, while like count goes through formatWan.
        holder.setText(R.id.tv_nickname, entity.getNickname())
                .setText(R.id.tv_content, entity.getTitle())
                .setText(R.id.tv_like, StringUtils.formatWan(entity.getLikeCount()))
                .setText(R.id.tv_time, DateUtils.formatRelativeTime(DateUtils.parseTimestamp(entity.getCreatedTime())))
                .setText(R.id.tv_comment, entity.getCommentCount());
        ImageView likeIcon = holder.getView(R.id.im_like);
        likeIcon.setSelected(entity.getIsLike().equals("1"));
        QiniuDraweeView headView = holder.getView(R.id.sdv_avatar);
        headView.setUserImageUrl(entity.getFaceUrl());
        bindItemClick(headView, entity);


        View genderLayout = holder.getView(R.id.ll_gender);
        genderLayout.setSelected(UserSession.isFemaleGender(entity.getGender()));

        ImageView im_gender = holder.getView(R.id.im_gender);
        im_gender.setSelected(UserSession.isFemaleGender(entity.getGender()));

        holder.setGone(R.id.iv_certification, !entity.isRealAuthStatus())
                .setText(R.id.tv_age, entity.getAge())
                .setText(R.id.tv_occupation, entity.getOccupation())
                .setText(R.id.tv_height, entity.getFigure())
                .setGone(R.id.tv_height, !(!TextUtils.isEmpty(entity.getFigure())))
                .setGone(R.id.tv_occupation, !(!TextUtils.isEmpty(entity.getOccupation())));

        ImageView followImage = holder.getView(R.id.im_follow);
        followImage.setSelected(entity.getIsAttention().equals("1"));
        bindItemClick(followImage, entity);
        bindItemClick(holder.getView(R.id.im_like), entity);
        bindItemClick(holder.getView(R.id.im_comment), entity);
        bindItemClick(holder.getView(R.id.tv_comment), entity);
        bindItemClick(holder.getView(R.id.iv_comment), entity);
        bindItemClick(holder.getView(R.id.iv_more), entity);
        // The follow button is shown only when the post belongs to someone other than the current
        // user and is not already followed.
        holder.setGone(R.id.im_follow, !(!UserSession.getInstance().getUserId2().equals(entity.getUserId()) && !entity.getIsAttention().equals("1")));
        View expandRoot = holder.getView(R.id.ll_expand_root);
        TextView tv_expand = holder.getView(R.id.tv_expand);
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageView im_expand = holder.getView(R.id.im_expand);
        // The state is read by post id rather than by row, so a recycled holder shows the state of
        // the post it is now bound to.
        int expandState = 0;
        if (expandStates.containsKey(entity.get_id())) {
            expandState = expandStates.get(entity.get_id());
        }
        // Unmeasured text gets an unlimited line count first. A posted runnable then checks the
        // laid-out line count: text over two lines is clipped to 2 with the expand row shown
        // (state 2), and shorter text hides the row (state 1).
        if (expandState == 0) {
            tv_content.setMaxLines(Integer.MAX_VALUE);
            tv_content.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_content.getLineCount() > 2) {
                        tv_content.setMaxLines(2);
                        expandRoot.setVisibility(View.VISIBLE);
                        tv_expand.setText("全文");
                        im_expand.setSelected(true);
                        expandStates.put(entity.get_id(), 2);
                    } else {
                        expandRoot.setVisibility(View.GONE);
                        expandStates.put(entity.get_id(), 1);
                    }
                }
            });
        } else if (expandState == 1) {
            // Views are reset in every branch because a recycled holder may still show another
            // post's expansion.
            expandRoot.setVisibility(View.GONE);
        } else if (expandState == 2) {
            tv_content.setMaxLines(2);
            expandRoot.setVisibility(View.VISIBLE);
            im_expand.setSelected(true);
            tv_expand.setText(getContext().getString(R.string.community_feed_show_all));
        } else if (expandState == 3) {
            tv_content.setMaxLines(Integer.MAX_VALUE);
            expandRoot.setVisibility(View.VISIBLE);
            im_expand.setSelected(false);
            tv_expand.setText(getContext().getString(R.string.community_feed_hide_content));
        }
        // The listener is rebound on each bind so the toggle acts on the entity and views of the
        // current post.
        holder.getView(R.id.ll_expand_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpand(entity, tv_content, tv_expand, im_expand, view);
            }
        });


    }

    /**
     * 绑定九宫格图片
     */
    private void bindGridPics(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, HomeCommunityItemEntity entity) {
        GridNineLayout gridLayout = holder.getView(R.id.gl_gallery);
        // Tapping a grid cell opens the gallery at that cell's index.
        gridLayout.setImages(entity.getPicList());
        gridLayout.setGridNineItemClickListener((view, position) -> openGallery(entity, view, position));

    }

    /**
     * Views that are not in a layout come back null and are skipped. The tag lets onClick recover
     * the post from the tapped view alone.
     */
    private void bindItemClick(View view, HomeCommunityItemEntity entity) {
        if (view == null) {
            return;
        }
        view.setTag(entity);
        view.setOnClickListener(this);
    }

    /**
     * 绑定单图片
     */
    private void bindSingleImage(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, HomeCommunityItemEntity entity) {
        // The view is resized only after the final image arrives, because the real image
        // dimensions are needed.
        final QiniuDraweeView draweeView = holder.getView(R.id.sdv_image_1);
        final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Say item_default_14 were 42px on a 1080px screen. Then imageMaxSize =
                // 1080-84-336 = 660, imageExtraWidth = 126 and imageMaxWidth = 540-42 = 498. A
                // 600x900 portrait image gets height 660 and width 600*660/900+126 = 566.
                if (width < height) {
                    //图片的宽小于高，高度固定
                    // (img.width / img.height) = (newWidth / imageMaxSize)
                    layoutParams.width = (int) (((float) (width * imageMaxSize) / (float) height)) + imageExtraWidth;
                    layoutParams.height = imageMaxSize;
                } else {
                    //否则宽度固定
                    layoutParams.width = imageMaxWidth;
                    // With the same numbers, a 1200x800 image gets width 498 and height
                    // 800*498/1200 = 332.
                    layoutParams.height = (int) ((float) height * imageMaxWidth / (float) width);
                }
                draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                draweeView.setLayoutParams(layoutParams);
            }
        };

        // Passing the old controller lets Fresco reuse it on a recycled view. The URI comes from
        // the first entry of getPicList, so that list must not be empty.
        draweeView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(draweeView.getController())
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(draweeView.toFullUrl(entity.getPicList().get(0).getPic())))
                .build());
        bindItemClick(draweeView, entity);

    }

    /**
     * 绑定三图片
     */
    private void bindThreeImages(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, HomeCommunityItemEntity entity) {
        // Fixed indices 0 to 2 require at least three pictures for type-4 posts.
        QiniuDraweeView sdv_image_1 = holder.getView(R.id.sdv_image_1);
        sdv_image_1.setPlazaLiveImageUrl(entity.getPicList().get(0).getPic());
        QiniuDraweeView sdv_image_2 = holder.getView(R.id.sdv_image_2);
        sdv_image_2.setPlazaLiveImageUrl(entity.getPicList().get(1).getPic());
        QiniuDraweeView sdv_image_3 = holder.getView(R.id.sdv_image_3);
        sdv_image_3.setPlazaLiveImageUrl(entity.getPicList().get(2).getPic());
        bindItemClick(sdv_image_1, entity);
        bindItemClick(sdv_image_2, entity);
        bindItemClick(sdv_image_3, entity);
    }

    /**
     * 绑定视频布局
     */
    private void bindVideoCard(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, HomeCommunityItemEntity entity) {
        // The whole card is clickable. Its id matches no case in onClick, so a tap falls to the
        // default branch and opens the video screen.
        bindItemClick(holder.itemView, entity);
        holder.setText(R.id.tv_name, entity.getNickname())
                .setText(R.id.tv_video_title, entity.getTitle())
                .setText(R.id.tv_like1, StringUtils.formatWan(entity.getLikeCount()));
        ImageView likeIcon = holder.getView(R.id.im_like1);
        // The constant is on the left so a null isLike reads as not liked.
        likeIcon.setSelected("1".equals(entity.getIsLike()));
        bindItemClick(holder.getView(R.id.im_like1), entity);
        QiniuDraweeView headView = holder.getView(R.id.sdv_avatar1);
        headView.setUserImageUrl(entity.getFaceUrl());
        bindItemClick(headView, entity);

        QiniuDraweeView videoPic = holder.getView(R.id.sdv_video_pic);
        videoPic.setVideoPic(entity.getVideo());
    }


    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, HomeCommunityItemEntity entity) {
        // Every row's root view carries its entity, whatever its type.
        holder.itemView.setTag(entity);
        switch (entity.getItemType()) {
            case 1:
                if (imageMaxSize == 0) {
                    imageMaxSize = DensityUtils.getScreenWidth(getContext())
                            - getContext().getResources().getDimensionPixelOffset(R.dimen.item_default_14) * 2
                            - getContext().getResources().getDimensionPixelOffset(R.dimen.item_default_14) * 8;
                    imageExtraWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.item_default_14) * 3;
                    imageMaxWidth = DensityUtils.getScreenWidth(getContext()) / 2
                            - getContext().getResources().getDimensionPixelOffset(R.dimen.item_default_14);
                }
                bindCommonFields(holder, entity);
                bindSingleImage(holder, entity);
                break;
            case 4:
                bindCommonFields(holder, entity);
                bindThreeImages(holder, entity);
                break;
            case 2:
                bindVideoCard(holder, entity);
                break;
            case 3:
            // Type 3 and any unlisted type are bound as a grid.
            default:
                bindCommonFields(holder, entity);
                bindGridPics(holder, entity);
                break;
        }
    }

    public void setOnItemClickListener(CommunityItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Every view registered here was tagged with its post by bindItemClick, so the cast relies
        // on that.
        HomeCommunityItemEntity itemEntity = (HomeCommunityItemEntity) view.getTag();
        switch (view.getId()) {
            case R.id.sdv_avatar1:
            case R.id.sdv_avatar:
                HomepageActivity.start(getContext(), itemEntity.getUserId());
                MobclickAgent.onEvent(getContext(), "community_anchor_head");
                break;
            case R.id.sdv_image_1:
                // Each of the three image views opens the gallery at its own fixed index: 0, 1 or
                // 2.
                ImgGalleryActivity.start(getContext(), itemEntity.get_id(), itemEntity.getPicList(), 0);
                break;
            case R.id.sdv_image_2:
                ImgGalleryActivity.start(getContext(), itemEntity.get_id(), itemEntity.getPicList(), 1);
                break;
            case R.id.sdv_image_3:
                ImgGalleryActivity.start(getContext(), itemEntity.get_id(), itemEntity.getPicList(), 2);
                break;
            case R.id.im_like1:
            case R.id.im_follow:
            case R.id.im_like:
            case R.id.iv_more:
                //点赞，关注要回调
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, itemEntity);
                }
                break;
            case R.id.iv_comment:
                // iv_comment opens the post detail, while im_comment and tv_comment open it with
                // the keyboard flag set.
                CommunityDetailActivity.start(getContext(), itemEntity.get_id());
                break;
            case R.id.im_comment:
            case R.id.tv_comment:
                CommunityDetailActivity.startWithKeyboard(getContext(), itemEntity.get_id(), true);
                break;
            // The video card root and any other view without its own case end here.
            default:
                //跳转视频界面
                VideoDyActivity.launch(getContext(), itemEntity);
                break;
        }
    }

    /**
     * item点击事件
     */
    public interface CommunityItemClickListener {
        /**
         * view is the tapped view, so its id tells the receiver whether it was like, follow or
         * more.
         */
        void onItemClick(View view, HomeCommunityItemEntity entity);

    }
}
