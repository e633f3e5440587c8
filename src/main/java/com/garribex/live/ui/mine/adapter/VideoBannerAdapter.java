/*
 * Drives an endlessly scrolling banner of image and video items. With two or more banners it
 * reports Integer.MAX_VALUE items and maps each position onto the list by modulo. The view type
 * comes from the mapped banner. Only one player is tracked: binding a video holder releases the
 * previous holder's player, adopts the new player and cover, starts playback, then resizes the
 * player once its first frame reports dimensions. pauseVideo, playVideo and releaseVideo all act
 * on that tracked player. A tap on a video banner opens the preview screen.
 */
package com.garribex.live.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.banner.RecyclerViewPager;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.live.activity.PreviewVideoActivity;
import com.garribex.live.ui.user.entity.HomeBannerBean;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Serves as the click listener for every bound banner item.
 */
public class VideoBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = VideoBannerAdapter.class.getSimpleName();

    private Context context;
    /**
     * Read on every count, type and bind call; its size decides whether the adapter reports 0, 1
     * or Integer.MAX_VALUE items.
     */
    protected List<HomeBannerBean> bannerList;

    public VideoBannerAdapter(Context context, List<HomeBannerBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }


    /**
     * This is the list size used as the modulo divisor in getRealPosition.
     */
    @Override
    public int getRealCount() {
        return bannerList.size();
    }

    /**
     * Player of the most recently bound video holder, shared by the play, pause and release
     * methods. Binding a different video holder releases it and replaces it.
     */
    private VideoView videoView;
    /**
     * Cover of that same holder: hidden while playing and shown again on pause.
     */
    private ImageView coverView;

    protected void bindBanner(RecyclerView.ViewHolder holder, HomeBannerBean banner) {
        // A null banner returns before the tag and click listener are set, so that row gets no
        // click handling.
        if (banner == null) {
            return;
        }
        if (holder instanceof VideoHolder) {
            VideoHolder viewHolder = (VideoHolder) holder;
            QiniuDraweeView image = viewHolder.image;
            // Releasing only when the player differs keeps a rebind of the same holder from
            // tearing down its own player.
            if (videoView != null && videoView != viewHolder.video) {
                videoView.release();
            }
            videoView = viewHolder.video;
            coverView = viewHolder.cover;
            if (videoView != null) {
                // A URL without "http" in it is treated as a path and prefixed with the Qiniu
                // domain from AppConfig. The first-frame loader below still receives the
                // unprefixed URL.
                if (!banner.getUrl().contains("http")) {
                    videoView.setUrl(AppConfig.getQiniuDomain() + banner.getUrl());
                } else {
                    videoView.setUrl(banner.getUrl());
                }
                videoView.setLooping(true);
                // Playback starts at bind time, so the video bound last is the one that plays.
                playVideo();

                // This cast needs the player to sit in a FrameLayout; any other parent type throws
                // ClassCastException. The same params object is changed later in the callback.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();

                image.setVideoFrame(banner.getUrl(), new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }

                    @Override
                    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // A missing image or a zero side would divide by zero below, so the size
                        // is left unchanged.
                        if (imageInfo == null || imageInfo.getWidth() == 0 || imageInfo.getHeight() == 0) {
                            return;
                        }
                        int imageWidth = imageInfo.getWidth();
                        int imageHeight = imageInfo.getHeight();
                        // Landscape frame: fixed 420dp height, with the width scaled to keep the
                        // aspect ratio. Example at 3× density: a 1600×900 frame gives height 1260
                        // px and width 1600/900 × 1260 = 2240 px, with no top margin.
                        if (imageWidth > imageHeight) {
                            params.height = DensityUtils.dp2px(LiveApplication.getInstance(), 420F);
                            params.width = (int) (1.0 * imageWidth / imageHeight * DensityUtils.dp2px(LiveApplication.getInstance(), 420F));
                            params.topMargin = 0;

                        } else {
                            // Portrait or square frame: full screen width with a proportional
                            // height, pulled up by 30dp. Example: a 1080 px screen and a 720×1280
                            // frame give width 1080 and height 1080 × 1280 / 720 = 1920 px.
                            params.height = (int) (DensityUtils.getScreenWidth(LiveApplication.getInstance()) * imageHeight * 1.0 / imageWidth);
                            params.width = DensityUtils.getScreenWidth(LiveApplication.getInstance());
                            params.topMargin = -DensityUtils.dp2px(LiveApplication.getInstance(), 30F);

                        }
                        // Setting the params again is what makes the layout apply the new size.
                        videoView.setLayoutParams(params);
                    }
                });


            }
        } else {
            // Any holder that is not a VideoHolder is bound as an image banner.
            ImageHolder viewHolder = (ImageHolder) holder;
            viewHolder.image.setQiniuImageUrl(banner.getUrl());
        }

        // onClick reads this tag back to find the banner.
        holder.itemView.setTag(banner);
        holder.itemView.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        //设置成0或1  就不让滑动
        if (bannerList.size() == 0) {
            return 0;
        } else if (bannerList.size() == 1) {
            return 1;
        } else {
            // Example: with 3 banners the position keeps growing while getRealPosition wraps it,
            // so position 7 shows banner 1.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is taken from the mapped banner, so it matches what onCreateViewHolder
        // inflates. An empty list never gets here because the count is then 0.
        if (bannerList.get(getRealPosition(position)).isVideo()) {
            return 1;
        }
        return 0;
    }

    public int getRealPosition(int position) {
        // Example: 3 banners and position 7 give 7 % 3 = 1. An empty list returns 0 instead of
        // dividing by zero.
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }


    /**
     * Pauses the tracked player and shows the cover over it; each step is skipped when nothing has
     * been bound yet.
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    public void playVideo() {
        AudioHelper.getInstance().cancel();
        if (videoView != null) {
            // A duration of 0 is taken to mean the player has not started, so start is called;
            // otherwise it resumes from where it paused.
            if (videoView.getDuration() == 0) {
                videoView.start();
            } else {
                videoView.resume();
            }
        }
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }

    /**
     * The field keeps pointing at the released player until a different video holder binds and
     * replaces it.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Wraps the unbounded position onto the list before binding.
        HomeBannerBean bean = bannerList.get(getRealPosition(position));
        bindBanner(holder, bean);
    }


    @Override
    public void onClick(View v) {
        HomeBannerBean data = (HomeBannerBean) v.getTag();
        // Only video banners react to a tap; taps on image banners do nothing.
        if (data.isVideo()) {

            PreviewVideoActivity.launchWithUrl(v.getContext(), data.getUrl(), false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context stored at construction rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType 1 is what getItemViewType returns for video banners.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_banner_video, parent, false);
            return new VideoHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_live_banner, parent, false);
            return new ImageHolder(view);
        }
    }

    /**
     * Holds the image view of the plain banner layout.
     */
    class ImageHolder extends RecyclerView.ViewHolder {

        private QiniuDraweeView image;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_content);
        }
    }

    /**
     * Holds the first-frame image, the player and the cover of the video layout. bindBanner copies
     * the player and cover from here into the adapter's tracked fields.
     */
    class VideoHolder extends RecyclerView.ViewHolder {

        QiniuDraweeView image;
        VideoView video;
        ImageView cover;

        public VideoHolder(View view) {
            super(view);
            image = view.findViewById(R.id.video_frame);
            video = view.findViewById(R.id.video_player);
            cover = view.findViewById(R.id.video_cover);
        }
    }


}
