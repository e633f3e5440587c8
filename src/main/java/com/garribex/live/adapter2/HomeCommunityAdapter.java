/*
 * Binds a community feed with two row kinds: type "1" posts use a picture layout with nine image
 * slots, and all others use a video layout with a cover image. Every bind first runs bindItem for
 * the shared parts (date header, title, like and comment counts, click handlers), then fills in
 * the pictures or the video cover. The date header compares each post's date with the post above
 * it, or with the day the adapter was created for the first row. It then shows "today",
 * "yesterday", the day, the month or the year as needed. Like, avatar and share taps go to an
 * OnCommunityActionListener. A row tap opens the detail screen and a cover tap opens the video
 * screen.
 */
package com.garribex.live.adapter2;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.activity.CommunityDetailActivity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.activity.VideoDyActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DateUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.brivirix.model.ShareContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeCommunityAdapter extends RecyclerView.Adapter<HomeCommunityAdapter.CommunityViewHolder> {

    /**
     * Used to inflate rows, read string resources and start the detail and video screens.
     */
    private Context context;
    /**
     * Rows are read by position and, in bindDateHeader, by the entry one row above.
     */
    private List<HomeCommunityItemEntity> items;
    /**
     * Null until setOnCommunityActionListener is called. bindItem only attaches the like, avatar
     * and share handlers when this is set, so set it before rows are bound.
     */
    OnCommunityActionListener listener;

    /**
     * The target width for every picture. For example, a 1080 px screen at density 3 gives 1080 -
     * 177 = 903 px.
     */
    private int imageWidth;

    /**
     * Today's date as text, used both as the comparison base for row 0 and to tell when the row
     * above is dated today.
     */
    String currentYear;
    String currentMonth;
    String currentDay;

    /**
     * Today's date is captured once here, so an adapter kept past midnight still compares against
     * its creation day. %tm and %td are both zero-padded, so the fifth day gives "05".
     */
    public HomeCommunityAdapter(Context context, List<HomeCommunityItemEntity> items) {
        this.context = context;
        this.items = items;


        Date currentDate = new Date();

        currentYear = String.format("%tY", currentDate);
        currentMonth = String.format("%tm", currentDate);
        currentDay = String.format("%td", currentDate);
        imageWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 59);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // "1".equals keeps a null type from throwing; null and every value other than "1" get the
        // video layout.
        if ("1".equals(items.get(position).getType())) {
            return 1;
        } else {
            return 2;
        }
    }
    @Override
    public void onBindViewHolder(@NotNull final CommunityViewHolder holder, final int pos) {
        // The shared fields are bound before the type-specific views.
        bindItem(holder, items.get(pos));
        if ("1".equals(items.get(pos).getType())) {
            // All nine slots are hidden first, because a recycled holder may still show pictures
            // from an earlier post with more images.
            for (QiniuDraweeView imageView : holder.picViews) {
                imageView.setVisibility(View.GONE);
            }

            // Picture i goes into slot i, so a post can fill at most the nine slots the holder
            // looks up.
            for (int i = 0; i < items.get(pos).getPicList().size(); i++) {
                QiniuDraweeView imageView = holder.picViews.get(i);
                imageView.setVisibility(View.VISIBLE);
                String pic = items.get(pos).getPicList().get(i).getPic();
                // Each slot's own layout params are captured here and then resized by the load
                // callback below.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                // Resize the view to the image's aspect ratio once it has loaded
                BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (imageInfo == null) {
                            return;
                        }
                        int imageHeight = imageInfo.getHeight();
                        int sourceWidth = imageInfo.getWidth();
                        layoutParams.width = imageWidth;
                        // The height keeps the source aspect ratio at the fixed width, with
                        // integer division. A 600x800 image at width 903 gets 903 * 800 / 600 =
                        // 1204 px.
                        layoutParams.height = (imageWidth * imageHeight) / sourceWidth;
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setLayoutParams(layoutParams);
                    }
                };
                // Passing the view's current controller lets Fresco reuse it when a recycled slot
                // is rebound.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imageView.getController())
                        .setControllerListener(controllerListener).setUri(Uri.parse(imageView.toFullUrl(pic))).build();
                imageView.setController(controller);
            }
        } else {
            // Any non-"1" type is treated as a video post.
            bindVideo(holder, items.get(pos));
        }
    }

    @Override
    @NotNull
    public CommunityViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // The same viewType is handed to the holder so it looks up only the ids that exist in the
        // inflated layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pic_holder, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_holder, parent, false);
        }
        return new CommunityViewHolder(view, viewType);
    }




    /**
     * Video posts share a frame taken at offset 1 through Qiniu's vframe operation. Picture posts
     * share the first picture, so picList must not be empty. Paths without "http:" or "https:" get the Qiniu
     * domain prefix.
     */
    private ShareContent buildShareContent(HomeCommunityItemEntity homeCommunityItem){
        ShareContent shareContent = new ShareContent();
        // The title is built from the poster's nickname and the community string resource.
        shareContent.setTitle("分享"+homeCommunityItem.getNickname()+"的"+context.getString(R.string.community)+"动态");
        // A fixed promotional line is used when the post has no title.
        shareContent.setContent(TextUtils.isEmpty(homeCommunityItem.getTitle())?"没事有事看直播，美女艺人真是多！":homeCommunityItem.getTitle());
        // The image source is chosen by getItemType, which is a separate field from the getType
        // used for view types.
        if (homeCommunityItem.getItemType() == 2) {
            shareContent.setImageUrl(homeCommunityItem.getVideo().contains("http:") || homeCommunityItem.getVideo().contains("https:") ? homeCommunityItem.getVideo() + "?vframe/png/offset/1/" : AppConfig.getQiniuDomain() + homeCommunityItem.getVideo() + "?vframe/png/offset/1/");
        } else {
            shareContent.setImageUrl(homeCommunityItem.getPicList().get(0).getPic().contains("http:") || homeCommunityItem.getPicList().get(0).getPic().contains("https:") ? homeCommunityItem.getPicList().get(0).getPic() : AppConfig.getQiniuDomain() + homeCommunityItem.getPicList().get(0).getPic());
        }
        shareContent.setIcon(R.drawable.ic_launcher);
        // The share link is the dynamic-page base URL with the post id appended.
        shareContent.setTargetUrl(AppConfigUtils.getDynamicUrl()+ homeCommunityItem.get_id());
        return shareContent;
    }

    /**
     * Lays out the date column for one row.
     */
    private void bindDateHeader(final CommunityViewHolder holder, HomeCommunityItemEntity homeCommunityItem) {
        // All four date views start hidden, because a recycled holder may carry visibility from
        // another row.
        holder.dateDivider.setVisibility(View.GONE);
        holder.dayText.setVisibility(View.GONE);
        holder.monthText.setVisibility(View.GONE);
        holder.yearText.setVisibility(View.GONE);


        // createdTime must start with a "yyyy-MM-dd" date of at least 10 characters. Day, month
        // and year are cut from fixed offsets 8-10, 5-7 and 0-4.
        String itemDate = homeCommunityItem.getCreatedTime().substring(0, 10);

        holder.dayText.setText(itemDate.substring(8, 10));
        // The two-digit month is turned into a display name by DateUtils.getChineseMonthName.
        holder.monthText.setText(DateUtils.getChineseMonthName(itemDate.substring(5, 7)));
        holder.yearText.setText(itemDate.substring(0, 4));

        String lastDate;
        // Row 0 compares with the captured today date, and every other row compares with the date
        // of the row above it.
        if (holder.getLayoutPosition() == 0) {
            lastDate = currentYear + "-" + currentMonth + "-" + currentDay;
        } else {
            lastDate = items.get(holder.getLayoutPosition()-1).getCreatedTime().substring(0, 10);
        }

        // With no gap, row 0 shows the today label and later rows show only a divider instead of
        // repeating the date. A one-day gap shows the day view. Any other gap shows both day and
        // month.
        long days = DateUtils.daysBetween(itemDate, lastDate);
        if (days == 0) {
            if (holder.getLayoutPosition() == 0) {
                holder.dayText.setVisibility(View.VISIBLE);
                holder.dayText.setText("今天");
            } else {
                holder.dateDivider.setVisibility(View.VISIBLE);
            }
        } else if (days == 1) {
            holder.dayText.setVisibility(View.VISIBLE);
            // The yesterday label replaces the day number only when the comparison date is today,
            // whether it came from row 0's base or from a row above dated today. Otherwise the day
            // number set above stays.
            if (lastDate.equals(currentYear + "-" + currentMonth + "-" + currentDay)) {
                holder.dayText.setText("昨天");
            }
        } else {
            holder.dayText.setVisibility(View.VISIBLE);
            holder.monthText.setVisibility(View.VISIBLE);
        }

        // The year shows whenever its four digits differ from the comparison date's, for example
        // on the first post from an earlier year below one from this year.
        if (!itemDate.substring(0, 4).equals(lastDate.substring(0, 4))) {
            holder.yearText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到动态详情
     */
    private void onItemClick(HomeCommunityItemEntity item, View view) {
        CommunityDetailActivity.start(context, item.get_id());
    }

    /**
     * 喜欢动态
     */
    private void onLikeClick(HomeCommunityItemEntity item, View view) {
        // Passes true when the post is not yet liked ("0"), so the flag asks for the opposite of
        // the current state.
        listener.onLikeClick(item.get_id(),item.getIsLike().equals("0"));
    }

    private void onAvatarClick(HomeCommunityItemEntity item, View view) {
        // An avatar tap is reported through onMoreClick with both the poster's id and the post id.
        listener.onMoreClick(item.getUserId()	,item.get_id());
    }

    private void onShareClick(HomeCommunityItemEntity item, View view) {
        // The share content is built at tap time, not during binding.
        listener.onShare(buildShareContent(item));
    }
    private void onVideoClick(HomeCommunityItemEntity item, View view) {
        VideoDyActivity.launch(context, item);
    }
    private void bindItem(final CommunityViewHolder holder, HomeCommunityItemEntity item) {
        // The item is stored as the root's tag, and a tap on the root opens the post's detail
        // screen.
        holder.root.setTag(item);
        holder.root.setOnClickListener(v->onItemClick(item,v));
        bindDateHeader(holder, item);
        holder.titleText.setText(item.getTitle());
        // Shown as liked for any isLike value other than "0", and a null isLike throws.
        holder.likeIcon.setSelected(!item.getIsLike().equals("0"));
        // The like count is formatted by StringUtils.formatWan, while the comment count is shown
        // as given.
        holder.likeCountText.setText(StringUtils.formatWan(item.getLikeCount()));
        holder.commentCountText.setText(item.getCommentCount());
        if (listener != null) {
            holder.likeIcon.setOnClickListener(view -> onLikeClick(item, view));
            holder.avatar.setOnClickListener(view -> onAvatarClick(item, view));
            holder.shareIcon.setOnClickListener(view -> onShareClick(item, view));
        }

    }

    private void bindVideo(CommunityViewHolder holder, HomeCommunityItemEntity item) {
        // Tapping the cover launches the video screen with the whole item.
        holder.videoCover.setVideoPic(item.getVideo());
        holder.videoCover.setOnClickListener(v->onVideoClick(item,v));

    }

    public void setOnCommunityActionListener(OnCommunityActionListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up ids according to viewType. Picture holders get picViews and layoutVideoTag, video
     * holders get videoCover and videoPlay, and the other pair stays null. The remaining fields
     * come from ids that both layouts share.
     */
    static class CommunityViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;

        public ImageView avatar;
        public TextView likeCountText;
        public TextView commentCountText;
        public ImageView shareIcon;

        public TextView yearText;
        public TextView monthText;
        public TextView dayText;

        public View dateDivider;

        public TextView titleText;
        public LinearLayout layoutVideoTag;
        public List<QiniuDraweeView> picViews;
        public ImageView likeIcon;
        public ImageView commentIcon;
        public QiniuDraweeView videoCover;
        public ImageView videoPlay;

        public CommunityViewHolder(@NotNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                layoutVideoTag = (LinearLayout) itemView.findViewById(R.id.layout_video_tag);
                picViews = new ArrayList<>();
                // The slots are added in order pic_1 to pic_9, so list index i matches the i-th
                // picture in the post.
                picViews.add( itemView.findViewById(R.id.pic_1));
                picViews.add( itemView.findViewById(R.id.pic_2));
                picViews.add( itemView.findViewById(R.id.pic_3));
                picViews.add( itemView.findViewById(R.id.pic_4));
                picViews.add( itemView.findViewById(R.id.pic_5));
                picViews.add( itemView.findViewById(R.id.pic_6));
                picViews.add( itemView.findViewById(R.id.pic_7));
                picViews.add( itemView.findViewById(R.id.pic_8));
                picViews.add( itemView.findViewById(R.id.pic_9));
            } else {
                videoCover = (QiniuDraweeView) itemView.findViewById(R.id.video_cover);
                videoPlay = (ImageView) itemView.findViewById(R.id.video_play);

            }
            root = itemView.findViewById(R.id.root);
            avatar = itemView.findViewById(R.id.avatar);

            dayText = itemView.findViewById(R.id.day_text);
            monthText = itemView.findViewById(R.id.month_text);
            yearText = itemView.findViewById(R.id.year_text);

            dateDivider = itemView.findViewById(R.id.date_divider);

            titleText = itemView.findViewById(R.id.title_text);

            likeIcon = itemView.findViewById(R.id.like_icon);
            likeCountText = itemView.findViewById(R.id.like_count_text);

            commentIcon = (ImageView) itemView.findViewById(R.id.comment_icon);
            commentCountText = itemView.findViewById(R.id.comment_count_text);

            shareIcon = itemView.findViewById(R.id.share_icon);
       }
    }

    public interface OnCommunityActionListener {
        void onShare(ShareContent shareContent);

        void onMoreClick(String userId, String dynamicId);

        /**
         * dynamicId is the post id, and like is true to like the post and false to unlike it.
         */
        void onLikeClick(String dynamicId, boolean like);
    }


}
