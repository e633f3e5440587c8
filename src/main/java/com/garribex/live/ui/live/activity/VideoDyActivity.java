/*
 * Shows community posts as a vertical pager of videos, starting from the item passed in the intent
 * and appending further pages that CommunityPresenter delivers through showFeed. The items list is
 * the same instance the adapter displays. The videoView, seekBar and check box fields always point
 * at the views of the page last passed to setupVideoItem. progressRunnable re-posts itself every
 * 100 ms until releaseVideo or onDestroy removes it. Presenter callbacks and EventBus events keep
 * like, share, comment and follow state in step. In onCreate, loadIntentData must run before the
 * adapter is built, and initPresenter must run after it, because initPresenter reads videoItem.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.community.model.CommunityItemHolder;
import com.garribex.live.community.model.SelectableLabel;
import com.garribex.live.community.model.StringPair;
import com.garribex.live.community.model.TextFlag;
import com.garribex.live.adapter3.CommunityVideoAdapter;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.dialog.CommentDialog;
import com.garribex.live.ui.community.entity.DynamicGoodsEntity;
import com.garribex.live.ui.community.model.CommunityFeedModel;
import com.garribex.live.ui.community.presenter.CommunityPresenter;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.dialog.DynamicGoodsDialog;
import com.garribex.live.ui.live.view.ItemClickListener;
import com.garribex.live.ui.live.view.PagerLayoutManager;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.ShareDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.holder.ResultCode;
import com.brivirix.holder.StringIntPair;
import com.brivirix.model.ShareContent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoDyActivity extends BaseActivity implements
        CommunityPresenter.CommunityView {

    /**
     * Filled in by VideoDyActivity_ViewBinding from R.id.recycler_view.
     */
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected CommunityPresenter presenter;
    protected CommunityVideoAdapter adapter;
    /**
     * Passed by reference to CommunityVideoAdapter, so any append here must be followed by an
     * adapter notify call; position 0 holds the launched item.
     */
    protected ArrayList<HomeCommunityItemEntity> items = new ArrayList<>();
    protected HomeCommunityItemEntity videoItem;
    /**
     * Reassigned to the current page's views by setupVideoItem; stays null until the first page is
     * bound, which is why later handlers check for null.
     */
    private SeekBar seekBar;
    private VideoView videoView;
    private CheckBox commentCheckBox;
    private CheckBox likeCheckBox;
    private CheckBox shareCheckBox;
    private CommunityFeedModel feedModel;
    /**
     * Item count after the last page, plus 2 after a full page of 10; onViewChanged compares the
     * current position against it to decide when to load more.
     */
    private int loadedCount;

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showFeed(List<HomeCommunityItemEntity> items) {
        // The old size is the first inserted index: with 1 item present and 10 arriving, the call
        // is notifyItemRangeInserted(1, 10).
        int start = this.items.size();
        this.items.addAll(items);
        loadedCount = this.items.size();
        // Only the appended rows are reported, so the launched video at position 0 is not rebound while it plays.
        adapter.notifyItemRangeInserted(start, items.size());
        // A full page of 10 sets the cursor to its tenth item with flag true and bumps
        // loadedCount, e.g. 11 becomes 13. A shorter page uses its last item with flag false, and
        // an empty page leaves the cursor as it was.
        if (items.size() == 10) {
            loadedCount = loadedCount + 2;
            presenter.setFeedParams(items.get(9).get_id(), true);
        } else if (items.size() != 0) {
            presenter.setFeedParams(items.get(items.size() - 1).get_id(),
                    false);
        }
    }

    @Override
    public void onLikeChanged(String itemId, boolean newState) {
        // The event is posted even when no page is bound yet.
        EventBus.getDefault().post(new TextFlag(itemId, newState));

        if (likeCheckBox != null) {
            // The presenter updates the matching adapter item and the check box of the bound page.
            presenter.updateLikeState(adapter, itemId, newState, likeCheckBox);
        }
    }

    @Override
    public void onShared(String itemId) {
        // Only the first item whose id matches is incremented, because of the break.
        for (HomeCommunityItemEntity item : adapter.getData()) {
            if (!item.get_id().equals(itemId))
                continue;

            item.setShareCount(item.getShareCount() + 1);
            if (shareCheckBox != null) {
                this.shareCheckBox.setText(StringUtils.formatWan(item.getShareCount()));
                // The new count is broadcast only when a page is bound, together with the label
                // update.
                EventBus.getDefault().post(new StringIntPair(item.get_id(), item.getShareCount()));
            }
            break;
        }
    }

    private ShareDialog shareDialog;
    private ShareContent shareContent;
    /**
     * Static, so it is shared across instances; share() sets it and the ResultCode handler
     * consumes and clears it.
     */
    private static String selectedVideoId = "";

    private void showShareDialog(HomeCommunityItemEntity item) {
        // Built once and reused, with every content field overwritten on each call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareContent = new ShareContent();
        }

        shareContent.setTitle(getString(R.string.title_community, item.getNickname()));
        String content = TextUtils.isEmpty(item.getTitle()) ? getString(R.string.share_content_text) : item.getTitle();
        shareContent.setContent(content);

        // Item type 2 takes its cover from the video URL plus a frame query suffix. A relative
        // path such as "a.mp4" becomes the AppConfig.getQiniuDomain() prefix +
        // "a.mp4?vframe/png/offset/1/".
        if (item.getItemType() == 2) {
            String cover = item.getVideo().contains("http:") || item.getVideo().contains("https:") ? item.getVideo() + "?vframe/png/offset/1/"
                    : AppConfig.getQiniuDomain() + item.getVideo() + "?vframe/png/offset/1/";
            shareContent.setImageUrl(cover);
        } else {
            // A non-video item without pictures has no cover image, but the icon, target URL and
            // content still reach the dialog.
            if (item.getPicList() == null || item.getPicList().isEmpty()) {
                shareContent.setImageUrl(null);
            } else {
                // Only the first picture is used, prefixed with the same domain when it has no
                // http or https scheme.
                String pic = item.getPicList().get(0).getPic();
                String cover = pic.contains("http:") || pic.contains("https:") ? pic
                        : AppConfig.getQiniuDomain() + pic;
                shareContent.setImageUrl(cover);
            }
        }

        shareContent.setIcon(R.mipmap.ic_launcher);
        // The link is the dynamic URL base followed by the item id.
        shareContent.setTargetUrl(AppConfigUtils.getDynamicUrl() + item.get_id());
        shareDialog.setShareContent(shareContent);
        shareDialog.setShareListener(share_media -> {

        });
    }

    private void openComment(int position, View view) {
        // The updated count arrives later through onCommentDismiss or the StringPair event.
        new CommentDialog(items.get(position)).show(getSupportFragmentManager(), "frg_comment");
    }

    private void toggleLike(int position, View view) {
        // An isLike value of "1" means liked, so the request asks for the opposite; the result
        // returns through onLikeChanged.
        this.presenter.likePost(this.items.get(position).get_id(), !this.items.get(position).getIsLike().equals("1"));
    }

    private void share(int position, View view) {
        // Remembered so that a ResultCode event with code 1 can report the share to the server.
        selectedVideoId = this.items.get(position).get_id();
        showShareDialog(this.items.get(position));
        this.shareDialog.show();
    }

    private void togglePlay(ImageView imageView, View view) {
        // Pauses only when the play icon is hidden and the player is playing; in every other case
        // it resumes and hides the icon.
        if (imageView.getVisibility() == View.GONE && this.videoView.isPlaying()) {
            this.videoView.pause();
            imageView.setVisibility(View.VISIBLE);
        } else {
            this.videoView.resume();
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(HomeCommunityItemEntity item) {

    }

    public static void launch(Context context, HomeCommunityItemEntity item) {
        Intent intent = new Intent(context, VideoDyActivity.class);
        Bundle bundle = new Bundle();
        // Stored under "video_item", the key that loadIntentData reads back.
        bundle.putSerializable("video_item", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onDetailError(Throwable t) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_dy;
    }

    private void setupVideoItem(int position, View view) {
        // A null view from the pager is ignored.
        if (view == null)
            return;

        // These fields are rebound to this page, and the click listeners capture its position.
        videoView = view.findViewById(R.id.video_view);
        seekBar = view.findViewById(R.id.seek_bar);
        // Top padding is 20dp and bottom padding is 5dp, converted to pixels.
        seekBar.setPadding(0, DensityUtils.dpToPx(getApplicationContext(), 20.0F), 0, DensityUtils.dpToPx(getApplicationContext(), 5.0F));
        ImageView imageView = view.findViewById(R.id.start);
        commentCheckBox = view.findViewById(R.id.cb_comment);
        shareCheckBox = view.findViewById(R.id.cb_share);
        likeCheckBox = view.findViewById(R.id.cb_like);

        commentCheckBox.setOnClickListener(view1 -> openComment(position, view1));
        commentCheckBox.setText(StringUtils.formatWan(Integer.valueOf(items.get(position).getCommentCount())));
        likeCheckBox.setOnClickListener(view1 -> toggleLike(position, view1));
        shareCheckBox.setOnClickListener(view1 -> share(position, view1));
        View playerFrame = view.findViewById(R.id.fl_player);
        // The icon is hidden because playback starts at the end of this method.
        imageView.setVisibility(View.GONE);
        playerFrame.setOnClickListener(view1 -> togglePlay(imageView, view1));

        seekBar.setProgress(0);
        // Starts the 100 ms progress loop for the newly bound player.
        handler.post(progressRunnable);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps a 0–100 bar value to milliseconds: 50 on a 60000 ms video seeks to 30000.
                videoView.seekTo(seekBar.getProgress() * videoView.getDuration() / 100);
            }
        });
        videoView.start();
    }

    private Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Reschedules itself and stops only when removeCallbacks is called.
            handler.postDelayed(progressRunnable, 100);
        }
    };

    private void updateProgress() {
        long currentPosition = videoView.getCurrentPosition();
        long videoDuration = videoView.getDuration();
        // The duration is 0 before the player is prepared; returning here avoids dividing by zero.
        if (videoDuration == 0L) {
            return;
        }
        // Percentage played: 15000 ms of 60000 gives 25.
        long progress = currentPosition * 100 / videoDuration;
        seekBar.setProgress(new Long(progress).intValue());
    }

    private void releaseVideo(View root) {
        if (root != null) {
            // The player is looked up in the given root rather than the field, so the outgoing
            // page's player is the one released; the loop is stopped first.
            VideoView videoView = root.findViewById(R.id.video_view);
            handler.removeCallbacks(progressRunnable);
            videoView.release();
        }
    }

    /**
     * The intent item must be present and is added as the list's first row.
     */
    protected void loadIntentData() {
        videoItem = (HomeCommunityItemEntity) getIntent().getSerializableExtra("video_item");
        items.add(videoItem);
    }

    protected void initPresenter() {
        feedModel = new CommunityFeedModel();
        presenter = new CommunityPresenter(feedModel, this);
        // The first feed request is keyed by the launched item's id with flag true.
        presenter.setFeedParams(videoItem.get_id(), true);
        presenter.loadFeed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so it can process the share flow's results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDismiss(CommunityItemHolder commentDismissEvent) {
        if (this.commentCheckBox != null)
            this.presenter.updateCommentCount(this.adapter, commentDismissEvent.item.get_id(), commentDismissEvent.item.getCommentCount(), this.commentCheckBox);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        int orientation = RecyclerView.VERTICAL;
        final PagerLayoutManager layoutManager = new PagerLayoutManager(this, orientation);
        loadIntentData();
        adapter = new CommunityVideoAdapter(this, items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
                // The post is read from the clicked view's tag, not from position.
                HomeCommunityItemEntity homeCommunityItemEntity = (HomeCommunityItemEntity) view.getTag();
                if (view.getId() == R.id.iv_community_fllow) {
                    HomepageActivity.start(VideoDyActivity.this, homeCommunityItemEntity.getUserId());
                } else if (view.getId() == R.id.iv_live_close) {
                    VideoDyActivity.this.finish();
                } else if (view.getId() == R.id.tv_goods) {
                    DynamicGoodsEntity dynamicGoodsEntity = new DynamicGoodsEntity();
                    dynamicGoodsEntity.setAnchorUserId(homeCommunityItemEntity.getUserId());
                    dynamicGoodsEntity.setGoodsId(homeCommunityItemEntity.getGoodsId());
                    dynamicGoodsEntity.setGoodsImage(homeCommunityItemEntity.getGoodsImage());
                    dynamicGoodsEntity.setGoodsTitle(homeCommunityItemEntity.getGoodsTitle());
                    dynamicGoodsEntity.setGoodsSellPrice(homeCommunityItemEntity.getGoodsSellPrice());
                    // 打开弹窗
                    DynamicGoodsDialog.newInstance(dynamicGoodsEntity).show(VideoDyActivity.this.getSupportFragmentManager(), "DynamicGoodsDialog");
                } else if(view.getId() == R.id.iv_goods_about){
                    // Follows when isAttention is not "1" and unfollows otherwise; the result
                    // returns through onFollowChanged.
                    presenter.followUser(homeCommunityItemEntity.getUserId(), !"1".equals(homeCommunityItemEntity.getIsAttention()));
                }
            });
        setupWindow();
        initPresenter();

        layoutManager.setPageListener(new ItemClickListener() {
            @Override
            public void onViewToggled(boolean mIsBackground, int position, View rootView) {
                // Releases the player inside the view the layout manager hands over.
                releaseVideo(rootView);
            }

            @Override
            public void onViewClick(View rootView) {
                // Binds this view as position 0.
                setupVideoItem(0, rootView);
            }

            @Override
            public void onViewChanged(int position, boolean adapterListEmpty, View itemView) {
                setupVideoItem(position, itemView);
                // Loads the next page when the position reaches loadedCount or the last item.
                if (position == loadedCount || position == items.size() - 1)
                    presenter.loadFeed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop before releasing the current player.
        handler.removeCallbacks(progressRunnable);
        if (videoView != null) {
            videoView.release();
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode event) {
        // Only code 1 with a pending id reports a share; the id is cleared in every case.
        if (event.getCode() == 1 && !TextUtils.isEmpty(selectedVideoId)) {
            presenter.sharePost(selectedVideoId);
        }
        selectedVideoId = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair stringPair) {
        if (this.commentCheckBox != null)
            presenter.updateCommentCount(adapter, stringPair.getFirst(), stringPair.getSecond(), this.commentCheckBox);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // A duration of 0 means the player has no loaded media yet, so playback starts over
            // with the bar reset; otherwise it resumes.
            if (videoView.getDuration() == 0) {
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                videoView.start();
            } else {
                videoView.resume();
            }
        }
    }

    @Override
    public void onFollowChanged(String userId, boolean newState) {
        // The toast shows only when newState is true.
        if (newState)
            ToastUtils.showSuccess2("关注成功");
        // Updates every post by this user, not just the tapped one, and then redraws the whole
        // list.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(userId)) {
                adapter.getData().get(i).setIsAttention(newState ? "1" : "0");
            }
        }
        adapter.notifyDataSetChanged();
        // Broadcasts the new follow state.
        EventBus.getDefault().post(new SelectableLabel(userId, newState));
    }
}
