/*
 * Plays a live room's stream for an audience member and resizes the video view as the stream's
 * aspect ratio changes. initViews registers with EventBus, reads the room from the arguments and
 * picks a URL from the stored clarity setting. It then starts either live or on-demand playback in
 * a LiveVideoPresenter and attaches the callback from createPlayerListener. Player callbacks and
 * EventBus messages share topMargin, inSmallWindow and marginApplied to decide where the small
 * video window sits. A play error shows one reused reconnect dialog; confirming it rebuilds the
 * presenter, and onDestroy unregisters and releases it.
 */
package com.garribex.live.ui.live.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.android.liveim.event.EventLivePause;
import com.android.liveim.event.EventMsgCameraState;
import com.android.liveim.event.EventMsgCloseRoom;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventPKResult;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.IntHolder;
import com.garribex.live.event.SpeedLabel;
import com.garribex.live.presenter.LiveVideoPresenter;
import com.garribex.live.presenter.PlayerController;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播观众界面 - UCloud播流版
 */
public class LiveAudienceUCloudFrg extends BaseAudienceFrg {

    @BindView(R.id.video_view_clarity)
    TXCloudVideoView videoView;

    @BindView(R.id.iv_head_img)
    QiniuDraweeView ivHeader;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rel_progress)
    RelativeLayout relProgress;

    /**
     * Set from the room's camera state and from camera-state events; only the string "1" makes it
     * true.
     */
    boolean cameraOn = false;
    /**
     * Lets only the first SpeedLabel event set topMargin, until a PK result with status 5 or 7
     * clears it.
     */
    boolean marginApplied = false;
    /**
     * Top offset in pixels of the small video window; 0 means not yet set, and onVideoSizeChanged
     * then fills in 115dp.
     */
    int topMargin = 0;
    /**
     * True while the video is laid out in the small window rather than full screen, so a later
     * SpeedLabel margin knows whether to move it at once.
     */
    boolean inSmallWindow = false;

    LiveVideoPresenter player;
    String playUrl;
    private AlertDialog reconnectDialog;

    /**
     * Sentinel -2 compared with videoDuration, so the seek in onPlayStart runs only while the
     * duration has not yet been read.
     */
    private float unsetDuration = -2.0f;
    private float videoDuration = -2.0f;
    LiveRoomEntity roomEntity;

    private PlayerController.PlayerCallback createPlayerListener() {
        return new PlayerController.PlayerCallback() {

            @Override
            public void onPlayStart() {
                // 已播放
                if (PlayerController.isPlayableUrl(playUrl)) {
                    // For a playable live URL, seeking happens only when the config enables a
                    // start time. The position is the fraction of the hour already past: with a
                    // duration of 600 at minute 30, the seek target is 600 * 30 / 60 = 300.
                    if (AppConfig.isVideoStartTime() && videoDuration == unsetDuration) {
                        videoDuration = player.getDuration();
                        Log.d(TAG, "onPlayEvent: 视频总长 mVideoDuration=" + videoDuration);
                        player.seekTo(videoDuration * Calendar.getInstance().get(Calendar.MINUTE) / 60);
                    }
                } else {
                    if (videoDuration == unsetDuration) {
                        videoDuration = player.getDuration();
                        // 锁定同步时间
                        long startTimeStamp = DateUtils.parseDateTime(roomEntity.getUpdateTime() != null
                                ? roomEntity.getUpdateTime() : UserSession.getInstance().getPhoneNumber());
                        if (startTimeStamp == 0) {
                            player.seekTo(videoDuration * Calendar.getInstance().get(Calendar.MINUTE) / 60);
                        } else {
                            // Seconds elapsed since the start time, wrapped over the video length
                            // so every viewer sees the same spot: 1000 seconds elapsed with a
                            // duration of 600 seeks to 400.
                            long nowTime = System.currentTimeMillis() / 1000;
                            long offset = Math.abs(nowTime - startTimeStamp);
                            player.seekTo(offset % videoDuration);
                        }
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int videoW, int videoH, float rate) {
                // A rate above 1.3 fills the parent with no margin. Otherwise the video goes to
                // the small window, whose margin defaults to 115dp only when no margin has been
                // set yet. For example, 1.5 goes full screen and 1.0 goes to the small window.
                if (rate > 1.3f) {
                    updateVideoLayout(0, true);
                    inSmallWindow = false;
                } else {
                    if (topMargin == 0) {
                        inSmallWindow = true;
                        LogUtils.log("playerViewChanger");
                        topMargin = DensityUtils.dp2px(LiveApplication.getInstance(), 115);
                    }
                    updateVideoLayout(topMargin, false);
                }
            }

            @Override
            public void onPlayError() {
                // The dialog is built once and reused, and the non-cancelable flags are set again
                // before each show. Confirming releases the old presenter and builds a new one for
                // live playback of the current playUrl with a fresh callback.
                player.stopLive();

                if (reconnectDialog == null) {
                    reconnectDialog = DialogUtils.showOkDialog(getActivity(), "主播已掉线，可能正在重新连接，是否刷新播放？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            player.release();
                            player = new LiveVideoPresenter(getContext(), videoView, relProgress);
                            player.switchPlayerView(true);
                            player.playLive(playUrl, false);
                            player.setCallback(createPlayerListener());
                        }
                    });
                }
                reconnectDialog.setCancelable(false);
                reconnectDialog.setCanceledOnTouchOutside(false);
                reconnectDialog.show();
            }

            @Override
            public void onPlayStop() {

            }
        };
    }

    public static LiveAudienceUCloudFrg newInstance(LiveRoomEntity liveRoom) {
        Bundle args = new Bundle();
        args.putSerializable("liveRoom", liveRoom);
        LiveAudienceUCloudFrg fragment = new LiveAudienceUCloudFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With zoom the view matches the parent at margin 0. Otherwise its height is 41% of the screen
     * height at the given top margin: a 2000px screen gives 820px.
     */
    private void updateVideoLayout(int height, boolean zoom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (zoom) {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
        } else {
            params.height = (int)(DensityUtils.getScreenHeight(LiveApplication.getInstance()) * 0.41);
            params.topMargin = height;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        videoView.setLayoutParams(params);
    }

    public void pausePlayer() {
        player.pauseLive();
    }

    public void resumePlayer() {
        player.resumeLive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_audience_ucloud;
    }

    @Override
    public void onDestroy() {
        // The callback is detached before release so the presenter holds no reference back to this
        // fragment.
        super.onDestroy();
        // 解注册EventBus
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.setCallback(null);
            player.release();
        }
    }

    /**
     * Has no threadMode, so it runs on the posting thread. A pause mutes and pauses the player;
     * anything else unmutes and resumes it.
     */
    @Subscribe
    public void onEvent(EventLivePause event) {
        player.setMuted(event.isPause());
        if (event.isPause()) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgCameraState event) {
        cameraOn = TextUtils.equals(event.getCamerastate(), "1");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (player != null) {
            player.onResume();
        }
    }

    /**
     * Clarity type 2 selects the public RTMP URL and any other value selects the fluent one. A URL
     * the controller does not treat as playable is played as on-demand video, with videoDuration
     * reset to the sentinel so onPlayStart seeks once.
     */
    @Override
    protected void initViews(View view) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        roomEntity = (LiveRoomEntity) getArguments().getSerializable("liveRoom");

        if (PrefsCache.getInstance().getClarityType() == 2) {
            playUrl = roomEntity.getRtmpPublicUrl();
        } else {
            playUrl = roomEntity.getRtmpPlayUrlFluent();
        }

        ivHeader.setUserImageUrl(roomEntity.getHead());
        cameraOn = TextUtils.equals(roomEntity.getCameraState(), "1");
        boolean isLiveUrl = PlayerController.isPlayableUrl(playUrl);
        player = new LiveVideoPresenter(getContext(), videoView, relProgress);
        if (isLiveUrl) {
            player.switchPlayerView(true);
            player.playLive(playUrl, false);
        } else {
            videoDuration = unsetDuration;
            player.switchPlayerView(false);
            player.playVod(playUrl);
        }
        player.setCallback(createPlayerListener());
    }

    @Override
    public void refreshContent() {
        // Only stops live playback; the presenter is kept, so it can be resumed or switched later.
        if (player != null) {
            player.stopLive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgLeave event) {
        // Cancelling and dropping the dialog makes the next play error build a new one. The
        // close-room handler below only cancels, so the same dialog is shown again.
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.cancel();
            reconnectDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgCloseRoom event) {
        if (reconnectDialog != null && reconnectDialog.isShowing()) {
            reconnectDialog.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpeedLabel event) {
        // The first event's speed value becomes the top margin. It is applied now if the video is
        // in the small window; otherwise the next small-window size change uses it instead of
        // 115dp, because topMargin is no longer 0.
        if (!marginApplied) {
            marginApplied = true;
            topMargin = (int) event.getSpeed();
            if (inSmallWindow) {
                updateVideoLayout(topMargin, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder event) {
        LogUtils.log("EventClarityChange=" + event.getCount());
        // A count of 2 selects the public URL and any other count the fluent one, mirroring
        // initViews. The stored clarity setting is not changed here.
        if (event.getCount() == 2) {
            playUrl = roomEntity.getRtmpPublicUrl();
        } else {
            playUrl = roomEntity.getRtmpPlayUrlFluent();
        }
        player.switchUrl(playUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKResult event) {
        // Status 5 or 7 clears all three layout fields, so the next size change recomputes 115dp
        // and the next SpeedLabel applies again.
        if (event.getStatus() == 7 || event.getStatus() == 5) {
            marginApplied = false;
            inSmallWindow = false;
            topMargin = 0;
        }
    }
}
