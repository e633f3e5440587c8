/*
 * Shows a pull-to-refresh list of anchor cards and plays a muted preview in one card at a time.
 * Each loaded page schedules a delayed scan, which also runs when scrolling stops. The scan
 * collects visible cards whose tagged AnchorInfo has a stream or video URL and passes one, picked
 * at random, to startRandomPreview. A live URL plays through the LiveVideoPresenter into the
 * card's own player view. Otherwise the shared TXVodPlayer renders into a single TXCloudVideoView,
 * which is moved into the chosen card. Player callbacks post delayed Handler messages that show or
 * hide the card's cover, and mLastView and mCurrentAnchor remember the previewing card across
 * pause, resume and stop.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.HomePlazaAdapter;
import com.garribex.live.presenter.LiveVideoPresenter;
import com.garribex.live.presenter.PlayerController;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.ui.home.model.PlazaModel;
import com.garribex.live.utils.DataUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public abstract class BasePlazaFragment extends BaseHomeFragment
        implements Handler.Callback, PlayerController.PlayerCallback, ITXVodPlayListener {
    /**
     * Argument key for the int type, read by initViews, initLoader and the log line in
     * resumePreview.
     */
    public static String TYPE_KEY = "type";
    private static String TAG = "BasePlazaFragment";
    /**
     * Handler message codes: one scan request and three player outcomes that handleMessage turns
     * into showing or hiding the cover.
     */
    protected final int MSG_SCAN_VISIBLE = 100;
    protected final int MSG_PLAY_START = 0;
    protected final int MSG_PLAY_RESUME = 1;
    protected final int MSG_PLAY_ERROR = 2;
    protected PlazaModel mModel;
    protected BListLoader<SquareEntity, AnchorInfo> mLoader;
    /**
     * Anchor whose preview is current; compared by reference with a card's tag to choose between
     * starting a new preview and resuming.
     */
    protected AnchorInfo mCurrentAnchor;
    @BindView(R.id.ptr_frame_layout)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Read only when initLoader builds the PlazaModel, so it must be set before onViewReady runs
     * to have any effect.
     */
    protected boolean mLoadAll = false;
    public BaseQuickAdapter mAdapter;
    protected List<MultiItemEntity> mData;
    protected int mType;
    /**
     * Card that holds the preview; every preview step and message toggles its iv_cover, player and
     * layout_video_container children.
     */
    protected ViewGroup mLastView;
    private LiveVideoPresenter mPreviewPlayer;
    private LinearLayoutManager mLinearLayoutManager;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    /**
     * Rebuilt on each scan and holds only cards eligible for preview, so any random index into it
     * is a valid pick.
     */
    private List<View> mVisibleViews = new ArrayList<>();
    /**
     * One VOD player and one view for all cards; the view is re-parented into whichever card
     * previews a video.
     */
    private TXVodPlayer mVodPlayer;
    private TXCloudVideoView mVideoView;
    private Random mRandom = new Random();
    /**
     * Built with this fragment as the callback, so messages reach handleMessage on the Looper of
     * the thread that created the fragment.
     */
    protected Handler mHandler = new Handler(this);
    // 预览的切换延时
    private int mPreviewDelay = 500;
    /**
     * A duration of -2 marks "not yet read". playVideoPreview resets mVideoDuration to it for each
     * new video, so the first-frame handler seeks only once per start.
     */
    float mUnsetDuration = -2;
    float mVideoDuration = mUnsetDuration;

    /**
     * Requires a non-empty mVisibleViews, because nextInt(0) throws; refreshVisibleItems returns
     * before calling here when the list is empty. For a different anchor, pending start and resume
     * messages are dropped so a stale one cannot hide the new card's cover. The old card is then
     * paused with its cover shown and its video container hidden.
     */
    private synchronized void startRandomPreview() {
        int pos = mRandom.nextInt(mVisibleViews.size());
        ViewGroup layoutPreviewContainer = (ViewGroup) mVisibleViews.get(pos);
        ViewGroup videoContainer = layoutPreviewContainer.findViewById(R.id.layout_video_container);
        TXCloudVideoView livePlayerView = layoutPreviewContainer.findViewById(R.id.player);
        if (videoContainer != null) {
            AnchorInfo item = (AnchorInfo) layoutPreviewContainer.getTag();
            if (mCurrentAnchor != item) {
                mHandler.removeMessages(MSG_PLAY_START);
                mHandler.removeMessages(MSG_PLAY_RESUME);
                pausePreview(true);
                if (mLastView != null && mLastView.findViewById(R.id.layout_video_container) != null) {
                    mLastView.findViewById(R.id.layout_video_container).setVisibility(View.GONE);
                }
            }
            mLastView = ((ViewGroup) layoutPreviewContainer);
            // With isMaleFlag set, a playable live URL plays live; otherwise a video goes to the
            // VOD player using getPlayUrlShow. Without the flag, only getVideo is played. A card
            // that fits neither case plays nothing but still becomes mLastView and mCurrentAnchor.
            if (UserSession.isMaleFlag(item.getAnchorState())) {
                if (PlayerController.isPlayableUrl(item.getPlayUrlShow())) {
                    playLivePreview(videoContainer, livePlayerView, item);
                } else if (hasPlayableVideo(item)) {
                    playVideoPreview(videoContainer, livePlayerView, item, true);
                }
            } else if (hasPlayableVideo(item)) {
                playVideoPreview(videoContainer, livePlayerView, item, false);
            }
            // Set after the play calls, because they compare mCurrentAnchor with item to decide
            // between starting and resuming.
            mCurrentAnchor = item;
        }
    }

    /**
     * Since && binds before ||, this is true when getVideo is non-empty, or when getPlayUrlShow is
     * non-empty and ends in .mp4. Example: an empty video with playUrlShow "a.mp4" gives true; an
     * empty video with "a.flv" gives false.
     */
    private boolean hasPlayableVideo(AnchorInfo item) {
        return !TextUtils.isEmpty(item.getVideo())
                || !TextUtils.isEmpty(item.getPlayUrlShow()) && item.getPlayUrlShow().endsWith(".mp4");
    }

    /**
     * A refresh replaces the list and a later page appends to it. The adapter is notified even
     * when data is null, which matters after a refresh has emptied mData. When the fragment is
     * user-visible, the scan is delayed 500 ms so the new rows are laid out before their positions
     * are read.
     */
    private void onLoadResult(boolean refresh, ResModel resModel) {
        SquareEntity data = (SquareEntity) resModel.getData();
        if (refresh) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data.getSquarePage().getRecords());
        }
        mAdapter.notifyDataSetChanged();
        if (getUserVisibleHint()) {
            mHandler.sendEmptyMessageDelayed(MSG_SCAN_VISIBLE, 500);
        }
    }

    /**
     * Stops, releases and nulls both players; pausePreview and stopPreview then return early
     * because mPreviewPlayer is null.
     */
    private void releasePreview() {
        if (mPreviewPlayer != null) {
            mPreviewPlayer.stopLive();
            mPreviewPlayer.release();
            mPreviewPlayer = null;
        }
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
    }

    /**
     * Shows the card's player view, hides the video container and mutes. For a new anchor it plays
     * getPlayUrlShow, and the cover is hidden later when onPlayStart posts MSG_PLAY_START. For the
     * same anchor it resumes, and if the presenter already reports playing it posts MSG_PLAY_START
     * here directly.
     */
    private void playLivePreview(View videoContainer, TXCloudVideoView livePlayerView, AnchorInfo item) {
        livePlayerView.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        mPreviewPlayer.setVideoView(livePlayerView);
        mPreviewPlayer.setMuted(true);
        if (mCurrentAnchor != item) {
            LogUtils.log(TAG, "setPreview: 直播，连接房间，主播=" + item.getNickname() + "getPlayUrlShow=" + item.getPlayUrlShow());
            mPreviewPlayer.switchPlayerView(true);
            mPreviewPlayer.playLive(item.getPlayUrlShow(), false);
        } else {
            LogUtils.log(TAG, "setPreview: 直播，onResume房间，主播=" + item.getNickname() + "getPlayUrlShow=" + item.getPlayUrlShow());
            mPreviewPlayer.resumeLive();
            if (mPreviewPlayer.isPlaying())
                mHandler.sendEmptyMessageDelayed(MSG_PLAY_START, mPreviewDelay);
        }
    }

    /**
     * Hides the live view, mutes and shows the container. For a new anchor, the shared view is
     * first removed from its old parent, because a View can have only one parent. It then resets
     * the duration marker and starts getPlayUrlShow when male is true, or getVideo otherwise.
     * Exceptions from startPlay are printed and swallowed. For the same anchor it re-parents the
     * view only if it moved, resumes and posts MSG_PLAY_RESUME after the delay.
     */
    private void playVideoPreview(ViewGroup videoContainer, View livePlayerView, AnchorInfo item, boolean male) {
        if (videoContainer == null) return;
        livePlayerView.setVisibility(View.GONE);
        mVodPlayer.setMute(true);
        videoContainer.setVisibility(View.VISIBLE);
        if (mCurrentAnchor != item) {
            LogUtils.log(TAG, "setPreview: 视频，开始播放，主播=" + item.getNickname() + "getPlayUrlShow=" + item.getVideo());
            if (mVideoView.getParent() != null)
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            videoContainer.addView(mVideoView);
            mVideoDuration = mUnsetDuration;
            try {
                mVodPlayer.startPlay(male ? item.getPlayUrlShow() : item.getVideo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.log(TAG, "setPreview: 视频，onResume视频，主播=" + item.getNickname() + "getPlayUrlShow=" + item.getVideo());
            if (mVideoView.getParent() != videoContainer) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
                videoContainer.addView(mVideoView);
            }
            mVodPlayer.resume();
            mHandler.sendEmptyMessageDelayed(MSG_PLAY_RESUME, mPreviewDelay);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.swipe_load_layout;
    }

    /**
     * Builds the model from the type argument (-1 without arguments) and mLoadAll. It wires
     * empty-state, pull-to-refresh and list helpers to the bound views, routes each successful
     * load to onLoadResult and starts the first load. initViews must run first, since onLoadResult
     * uses mAdapter.
     */
    protected void initLoader() {
        mModel = new PlazaModel(getArguments() != null ? getArguments().getInt(TYPE_KEY) : -1, mLoadAll);

        mLoader = new BListLoader<>(this, mModel);
        mLoader.setLoadStateHelper(new LoadStateHelper(mRecyclerView, R.string.no_anchor_tip, R.drawable.ic_base_no_record));
        mLoader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout,
                new ViewPtrHandler(mRecyclerView)));
        mLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        mLoader.setOnLoadSuccessListener((refresh, result) -> {
            BasePlazaFragment.this.onLoadResult(refresh, result);
        });
        mLoader.load();
    }

    protected void initViews() {
        Bundle arguments = getArguments();
        // mType selects how refreshVisibleItems reads visible positions.
        mType = arguments != null ? arguments.getInt(TYPE_KEY) : -1;
        // 布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 适配器
        mAdapter = new HomePlazaAdapter(new ArrayList<>(), getChildFragmentManager(), mType);
        // Zero change duration, so rebound rows swap their content without an animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no scan or cover update runs after the
        // players are released below.
        mHandler.removeCallbacksAndMessages(null);
        releasePreview();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing true also brings the cover back over the card.
        pausePreview(true);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (AppConfig.isVideoStartTime()) {
                    if (mVideoDuration == mUnsetDuration) {
                        mVideoDuration = player.getDuration();
                        Log.d(TAG, "onPlayEvent: 视频总长 mVideoDuration=" + player.getDuration());
                        player.seek(mVideoDuration * Calendar.getInstance().get(Calendar.MINUTE) / 60.0f);
                    }
                }
                Log.d(TAG, "onPlayEvent: 视频第一帧 event=" + event);
                mHandler.sendEmptyMessageDelayed(MSG_PLAY_RESUME, mPreviewDelay);
                break;
            // For this event code, the cover is shown again after the delay, as it is for a
            // live-stream error.
            case -2301:
                mHandler.sendEmptyMessageDelayed(MSG_PLAY_ERROR, mPreviewDelay);
                Log.d(TAG, "onPlayEvent: 视频网络断连 event=" + event);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is set only in initViews, so this skips resuming before the view is ready.
        if (mAdapter != null) {
            resumePreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            stopPreview();
        }
    }



    /**
     * Requires mCurrentAnchor to be non-null whenever mLastView is; both are set together in
     * startRandomPreview and cleared together in refreshVisibleItems. This shows the cover and,
     * for a live preview, pauses and then stops the stream. A VOD preview is not paused here.
     */
    public void stopPreview() {
        if (mLastView == null || mPreviewPlayer == null) return;
        LogUtils.log(TAG, "onStopPreview: ");
        mLastView.findViewById(R.id.player).setVisibility(View.GONE);
        mLastView.findViewById(R.id.iv_cover).setVisibility(View.VISIBLE);
        if (UserSession.isMaleFlag(mCurrentAnchor.getAnchorState())
                && PlayerController.isPlayableUrl(mCurrentAnchor.getPlayUrlShow())) {
            mPreviewPlayer.pauseLive();
            mPreviewPlayer.stopLive();
        }
    }

    /**
     * true puts the cover back over the card. A live preview also hides its player view and pauses
     * the stream; any other anchor pauses the shared VOD player.
     */
    public void pausePreview(boolean isPlay) {
        if ((mLastView == null) || mPreviewPlayer == null) return;
        LogUtils.log(TAG, "onPause: ");
        if (mCurrentAnchor == null) return;
        if (isPlay && mLastView.findViewById(R.id.iv_cover) != null) {
            mLastView.findViewById(R.id.iv_cover).setVisibility(View.VISIBLE);
        }
        if (UserSession.isMaleFlag(mCurrentAnchor.getAnchorState())
                && PlayerController.isPlayableUrl(mCurrentAnchor.getPlayUrlShow())) {
            if (mLastView.findViewById(R.id.player) != null)
                mLastView.findViewById(R.id.player).setVisibility(View.GONE);
            mPreviewPlayer.pauseLive();
        } else {
            mVodPlayer.pause();
        }
    }

    /**
     * Acts only while the fragment is user-visible and a card is remembered. A live preview
     * resumes only if the presenter still reports playing. A video preview makes the cover
     * invisible instead of gone, re-parents the shared view into the card if it moved, and resumes
     * the VOD player.
     */
    public void resumePreview() {
        if (!getUserVisibleHint()) return;
        LogUtils.log(TAG, "onResumePreView: type=" + getArguments().getInt(TYPE_KEY, 0)
                + ",tag=" + mCurrentAnchor);
        if (mCurrentAnchor == null || mLastView == null) return;
        if (UserSession.isMaleFlag(mCurrentAnchor.getAnchorState())
                && PlayerController.isPlayableUrl(mCurrentAnchor.getPlayUrlShow())) {
            if (mPreviewPlayer.isPlaying()) {
                mLastView.findViewById(R.id.player).setVisibility(View.VISIBLE);
                mLastView.findViewById(R.id.iv_cover).setVisibility(View.GONE);
                mPreviewPlayer.resumeLive();
            }
        } else if (hasPlayableVideo(mCurrentAnchor)) {
            mLastView.findViewById(R.id.iv_cover).setVisibility(View.INVISIBLE);
            mLastView.findViewById(R.id.player).setVisibility(View.GONE);
            if (mVideoView.getParent() != mLastView.findViewById(R.id.layout_video_container)) {
                if (mVideoView.getParent() != null)
                    ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
                ((ViewGroup) mLastView.findViewById(R.id.layout_video_container)).addView(mVideoView);
            }

            mVodPlayer.resume();
        }
    }

    /**
     * For type 2, positions come from the first span of a staggered grid, where partly visible
     * items count. Other types use completely visible items of a linear layout. If neither layout
     * manager matches, both positions stay 0 and only position 0 is checked. Example: first 3 and
     * last 5 give visibleCount 3 and check positions 3, 4 and 5.
     */
    protected void refreshVisibleItems(RecyclerView recyclerView) {
        if (mAdapter == null) return;
        if (mAdapter.getData() == null) return;
        if (recyclerView.getChildCount() == 0) return;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstPosition = 0, lastPosition = 0;
        if (mType == 2) {
            if (mStaggeredLayoutManager == null && (layoutManager instanceof StaggeredGridLayoutManager)) {
                mStaggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            }
            if (mStaggeredLayoutManager != null) {
                firstPosition = mStaggeredLayoutManager.findFirstVisibleItemPositions(null)[0];
                lastPosition = mStaggeredLayoutManager.findLastVisibleItemPositions(null)[0];
            }
        } else {
            if (mLinearLayoutManager == null && (layoutManager instanceof LinearLayoutManager)) {
                mLinearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (mLinearLayoutManager != null) {
                firstPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        }
        mVisibleViews.clear();
        int visibleCount = lastPosition - firstPosition + 1;
        LogUtils.log(TAG, ",firstPosition1=" + firstPosition + ",lastPosition1=" + lastPosition);
        for (int i = firstPosition; i < lastPosition + 1; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) continue;
            Object tag = view.getTag();
            if (!(tag instanceof AnchorInfo)) continue;
            AnchorInfo anchorInfo = (AnchorInfo) tag;
            // A card is eligible if its tag is an AnchorInfo and it has either isMaleFlag with a
            // non-empty getPlayUrlShow, or a non-empty getVideo.
            if (!(UserSession.isMaleFlag(anchorInfo.getAnchorState()) && !TextUtils.isEmpty(anchorInfo.getPlayUrlShow())
                    || !TextUtils.isEmpty(anchorInfo.getVideo()))) continue;
            mVisibleViews.add(view);
        }
        // With nothing eligible, the remembered card and anchor are cleared. Because
        // mCurrentAnchor is null, the next eligible card starts a new preview instead of resuming.
        if (DataUtils.isListEmpty(mVisibleViews)) {
            LogUtils.log(TAG, "屏幕内没有可预览的数据,visibleCount=" + visibleCount);
            pausePreview(true);
            mLastView = null;
            mCurrentAnchor = null;
            if (mVideoView.getParent() != null) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            return;
        }
        startRandomPreview();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, float rate) {

    }

    @Override
    public void onPlayStart() {
        Log.d(TAG, "playerStartPlay: 直播第一帧开始播放,type=" + mType);
        // The first live frame hides the cover after the delay.
        mHandler.sendEmptyMessageDelayed(MSG_PLAY_START, mPreviewDelay);
    }

    @Override
    public void onPlayStop() {
        Log.d(TAG, "playerStart:");
        // A live stop also posts MSG_PLAY_START, which hides the cover just as a start does.
        mHandler.sendEmptyMessageDelayed(MSG_PLAY_START, mPreviewDelay);
    }

    @Override
    public void onPlayError() {
        Log.d(TAG, "playerError: 直播网络异常");
        mHandler.sendEmptyMessageDelayed(MSG_PLAY_ERROR, mPreviewDelay);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG, "handleMessage: msg.what=" + msg.what + ",mLastView=" + mLastView);
        switch (msg.what) {
            case MSG_PLAY_ERROR://播放出错
                if (mLastView != null) {
                    mLastView.findViewById(R.id.iv_cover).setVisibility(View.VISIBLE);
                }
                break;
            case MSG_PLAY_START://直播开始预览
            case MSG_PLAY_RESUME://视频开始预览
                if (mLastView != null) mLastView.findViewById(R.id.iv_cover).setVisibility(View.GONE);
                break;
            case MSG_SCAN_VISIBLE:
                refreshVisibleItems(mRecyclerView);
                break;
        }
        return false;
    }

    @Override
    protected void onViewReady(View root) {
        mPreviewPlayer = new LiveVideoPresenter(getActivity(), null, null);
        mPreviewPlayer.setCallback(this);
        mVodPlayer = new TXVodPlayer(getActivity());
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);//全屏模式
        mVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);//竖屏模式
        mVodPlayer.setLoop(true);
        mVodPlayer.setVodListener(this);
        mVideoView = new TXCloudVideoView(getActivity());
        mVodPlayer.enableHardwareDecode(true);//开启硬件解码
        mVodPlayer.setPlayerView(mVideoView);
        initViews();
        initLoader();
        initLayout(root);
    }

    /**
     * Rescans only when scrolling settles to idle, so the preview does not switch during a drag or
     * fling.
     */
    protected void setupScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleItems(recyclerView);
                }
            }
        });
    }
}
