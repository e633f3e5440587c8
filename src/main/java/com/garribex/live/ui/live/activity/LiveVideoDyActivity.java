/*
 * Shows anchors' videos as full-screen vertical pages, starting with the anchor passed in at
 * launch and appending further pages fetched through CommunitySquarePresenter. The
 * PagerLayoutManager's page callbacks drive playback. When a page leaves, its player is released.
 * When a page settles, initPlayer wires its VideoView, SeekBar and tap-to-pause, and points the
 * shared videoView and seekBar fields at that page. A single Runnable reposts itself every 100 ms
 * to copy the playback position into the bar until its callbacks are removed. Child clicks open a
 * profile, a chat or a live room, or send a follow whose result marks the clicked row as followed.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.adapter3.AnchorVideoAdapter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.model.SquareModel;
import com.garribex.live.ui.community.presenter.CommunitySquarePresenter;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.live.view.ItemClickListener;
import com.garribex.live.ui.live.view.PagerLayoutManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class LiveVideoDyActivity extends BaseActivity implements CommunitySquarePresenter.SquareView, FollowResultView {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    protected AnchorVideoAdapter adapter;
    protected List<AnchorInfo> anchors;

    /**
     * Anchor passed at launch. It becomes row 0 of anchors, and its user id is the keyword used
     * when loading more rows.
     */
    protected AnchorInfo anchorInfo;
    private int liveChannel;
    /**
     * Next page to request. It starts at 1 and advances only after a page of exactly 10 rows
     * arrives.
     */
    private int page;
    private SquareModel model;

    protected CommunitySquarePresenter anchorPresenter;
    private AttentionPresenter followPresenter;
    private int preloadPosition;   // NOTE: 预加载时的位置，用以判断是否到了预加载的位置

    private Handler handler;
    private Runnable progressUpdater;
    /**
     * Rebound by initPlayer to the views of the page that settled last. onPause, onResume and the
     * updater all act on that page.
     */
    private VideoView videoView;
    private SeekBar seekBar;
    private int clickedPosition;  //点击的时候的View位置

    public LiveVideoDyActivity() {
        anchors = new ArrayList<>();
        page = 1;
        handler = new Handler();
        // Reposts itself every 100 ms, so once posted it keeps running until removeCallbacks in
        // releasePlayer or onDestroy stops it.
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                handler.postDelayed(progressUpdater, 100);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video_dy;
    }

    /**
     * Puts the anchor and channel under the same keys that readIntentExtras reads back.
     */
    public static void launch(Context context, AnchorInfo anchorInfo, int liveChannel) {
        Intent intent = new Intent(context, LiveVideoDyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_item", anchorInfo);
        bundle.putInt("live_channel", liveChannel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void readIntentExtras() {
        anchorInfo = (AnchorInfo) getIntent().getSerializableExtra("video_item");
        liveChannel = getIntent().getIntExtra("live_channel", 0);
        // The launched anchor is always row 0. A missing extra adds a null entry here.
        anchors.add(anchorInfo);
    }

    protected void initPresenters() {
        model = new SquareModel();
        anchorPresenter = new CommunitySquarePresenter(model, this);
        if (anchorInfo != null){
            anchorPresenter.setKeyword(anchorInfo.getUserId());
        }
        // Requests page 1 of the channel. showSquares later advances the page, or passes false as
        // the last argument once a short page arrives.
        anchorPresenter.setPaging(liveChannel, page, true);
        anchorPresenter.loadSquare();

        followPresenter = new AttentionPresenter(this);
    }

    /**
     * Reached through FollowResultView. Marks the last clicked row as followed with "1" and
     * redraws only that row. The bounds check ignores a position that no longer exists.
     */
    @Override
    public void showFollowResult() {
        if (clickedPosition >= 0 && clickedPosition < anchors.size()) {
            anchors.get(clickedPosition).setIsFocus("1");
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        // Must run before the adapter is built so that the launched anchor is already row 0.
        readIntentExtras();
        adapter = new AnchorVideoAdapter(this, anchors);
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setAdapter(adapter);
        // Child clicks are told apart by the clicked view's id
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                clickedPosition = position;
                // Relies on the adapter tagging each clickable child with its row's AnchorInfo.
                AnchorInfo anchor = (AnchorInfo) view.getTag();
                if (view.getId() == R.id.avatarView) {
                    HomepageActivity.start(LiveVideoDyActivity.this, anchor.getUserId());
                } else if (view.getId() == R.id.back) {
                    finish();
                } else if (view.getId() == R.id.iv_attention) {
                    if (followPresenter != null) {
                        followPresenter.attentionUser(anchor.getUserId(), 1);
                    }
                } else if (view.getId() == R.id.view_live_video_dy_activity) {
                    //聊天或者后直播
                    if (anchor.isAnchorType() && anchor.isLiving()){
                        LiveRoomActivity.launchAudienceWithPlay(LiveVideoDyActivity.this,
                                anchor.getUserId(), anchor.getHead(), anchor.getRoomNo(),
                                anchor.getPlayUrlShow(), anchor.getAnchorState(), "SQUARE");
                    } else {
                        ChatActivity.start(LiveVideoDyActivity.this, new ChatInfo(anchor.getUserId()));
                    }
                    // Both the live-room path and the chat path close this pager afterwards.
                    finish();
                }
            });
        setupWindow();
        // Runs after setAdapter because loaded rows arrive in showSquares, which notifies the
        // adapter.
        initPresenters();
        pagerLayoutManager.setPageListener(new ItemClickListener() {

            @Override
            public void onViewToggled(boolean isOpened, int position, View view) {
                // Stops the leaving page's player and the progress polling before the next page
                // starts its own.
                releasePlayer(view);
            }

            @Override
            public void onViewClick(View view) {
                initPlayer(0, view);
            }

            @Override
            public void onViewChanged(int position, boolean isBottom, View v) {
                initPlayer(position, v);

                // Loads more on reaching preloadPosition or the last row. For example, the
                // launched item plus a full page of 10 gives 11 rows, so settling on row 10
                // requests the next page.
                if (position == preloadPosition || position == anchors.size() - 1) {
                    anchorPresenter.loadSquare();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressUpdater);
        if (videoView != null) {
            videoView.release();
        }
        if (followPresenter != null) {
            followPresenter.onDisconnected();
        }
        if (anchorPresenter != null) {
            anchorPresenter.onDisconnected();
        }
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
            // A zero duration is taken as nothing loaded yet, so playback starts again from a
            // reset bar instead of resuming.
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
    public void showSquares(List<AnchorInfo> squares) {
        // A null result leaves the list and the paging untouched.
        if (squares == null) {
            return;
        }
        int start = anchors.size();
        anchors.addAll(squares);

        preloadPosition = anchors.size(); // preloadPosition之后的数据是新的，预加载时的point就要重新设定

        // Only the appended rows are reported, so the launched item at row 0 is not rebound.
        adapter.notifyItemRangeInserted(start, squares.size());

        // With exactly 10 rows, the page advances and preloadPosition moves 2 past the new end.
        // For example, 1 + 10 rows gives preloadPosition 13 and next page 2. Any other count keeps
        // the page and passes false.
        if (squares.size() == 10) {
            page++;
            preloadPosition += 2;
            anchorPresenter.setPaging(liveChannel, page, true);
        } else {
            anchorPresenter.setPaging(liveChannel, page, false);
        }
    }

    /**
     * Finds the page's player views, hides the play icon, resets the bar, starts the updater and
     * plays. A null view does nothing.
     */
    private void initPlayer(int position, View view) {
        if (view != null) {
            videoView = view.findViewById(R.id.video_view);

            seekBar = view.findViewById(R.id.seek_bar);
            seekBar.setPadding(0, DensityUtils.dp2px(getApplicationContext(), 20.0F), 0, DensityUtils.dp2px(getApplicationContext(), 5.0F));
            ImageView imageView = view.findViewById(R.id.start);
            View preview = view.findViewById(R.id.preview);
            imageView.setVisibility(View.GONE);
            // A tap pauses when the video is playing and the icon is hidden, and otherwise
            // resumes. The lambda captures this page's icon but reads the videoView field.
            preview.setOnClickListener(v -> {
                if (imageView.getVisibility() == View.GONE && videoView.isPlaying()) {
                    videoView.pause();
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    videoView.resume();
                    imageView.setVisibility(View.GONE);
                }
            });
            seekBar.setProgress(0);
            handler.post(progressUpdater);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Maps the percentage back to a position: progress 25 of duration 120000 seeks
                    // to 30000.
                    videoView.seekTo(seekBar.getProgress() * videoView.getDuration() / 100);
                }
            });
            videoView.start();
        }
    }

    /**
     * Releases the player found in the leaving view, not the videoView field, and stops the
     * progress polling.
     */
    private void releasePlayer(View view) {
        if (view != null) {
            VideoView iPlayer = view.findViewById(R.id.video_view);
            handler.removeCallbacks(progressUpdater);
            iPlayer.release();
        }
    }

    private void updateProgress() {
        long playedTime = videoView.getCurrentPosition();
        long totalTime = videoView.getDuration();
        // Skipped while the duration is 0, which also avoids dividing by zero. For example, 30000
        // played of 120000 gives 25.
        if (totalTime != 0) {
            long progress = (playedTime * 100) / totalTime;
            seekBar.setProgress(new Long(progress).intValue());
        }
    }
}
