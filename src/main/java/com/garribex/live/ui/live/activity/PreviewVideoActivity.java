/*
 * Plays one video full screen on a loop, from a URL or, when none is given, a local URI, with a
 * SeekBar that follows and controls the position. The constructor's Runnable reposts itself every
 * 100 ms from onCreate until onDestroy removes it, copying the position into the bar. Taps on the
 * preview area toggle pause and the start icon. An EventReceiveCallOrVideo event pauses playback,
 * through an EventBus registration that spans onCreate to onDestroy.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.config.AppConfig;
import com.tencent.qcloud.tim.uikit.event.EventReceiveCallOrVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;

public class PreviewVideoActivity extends BaseActivity {

    private String videoUrl;
    private String videoUri;

    private Handler handler;
    private Runnable progressUpdater;

    @BindView(R.id.mIvStart)
    ImageView mIvStart;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;

    private VideoView videoView;
    private boolean videoRelease;

    public PreviewVideoActivity() {
        handler = new Handler();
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
        return R.layout.activity_preview_video;
    }

    /**
     * Local source, played only when no URL extra is present.
     */
    public static void launchWithUri(Context context, String videoUri) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_uri", videoUri);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launchWithUrl(Context context, String videoUrl, boolean videoRelease) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putBoolean("video_release", videoRelease);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Seeks only when the drag ends. Progress is a percentage, so 50 of duration 60000 seeks to
     * 30000.
     */
    private class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            videoView.seekTo(seekBar.getProgress() * videoView.getDuration() / 100);
        }
    }

    private void updateProgress() {
        long playedTime = videoView.getCurrentPosition();
        long totalTime = videoView.getDuration();
        // The bar stays put until a duration is known, which also keeps the division away from
        // zero.
        if (totalTime != 0) {
            long pos = (playedTime * 100) / totalTime;
            mSeekBar.setProgress(new Long(pos).intValue());
        }
    }

    /**
     * Bound to view_back_click by PreviewVideoActivity_ViewBinding.
     */
    @OnClick
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = (VideoView) findViewById(R.id.videoView);
        setupWindow();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        videoUrl = getIntent().getStringExtra("video_url");
        videoUri = getIntent().getStringExtra("video_uri");
        videoRelease = getIntent().getBooleanExtra("video_release", true);
        mSeekBar.setPadding(0, DensityUtils.dp2px(getApplicationContext(), 20.0F), 0, DensityUtils.dp2px(getApplicationContext(), 5.0F));

        mIvStart.setVisibility(View.GONE);
        mSeekBar.setProgress(0);
        handler.post(progressUpdater);
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        videoView.setLooping(true);
        if (StringUtils.isNotBlank(videoUrl)) {
            // A URL without "http" is treated as a path and prefixed with
            // AppConfig.getQiniuDomain(). A blank URL falls back to videoUri.
            if (!videoUrl.contains("http")) {
                videoUrl = AppConfig.getQiniuDomain() + videoUrl;
            }
            videoView.setUrl(videoUrl);
        } else {
            videoView.setUrl(videoUri);
        }
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(progressUpdater);
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Delivered on the main thread, so the view is paused on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventReceiveCallOrVideo event) {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @OnClick
    public void onPreviewClick() {
        // Pauses only if the video is playing and the icon is hidden. Any other state resumes and
        // hides the icon.
        if (mIvStart.getVisibility() == View.GONE && videoView.isPlaying()) {
            videoView.pause();
            mIvStart.setVisibility(View.VISIBLE);
        } else {
            videoView.resume();
            mIvStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // A zero duration restarts playback from a reset bar instead of resuming.
            if (videoView.getDuration() == 0) {
                if (mSeekBar != null) {
                    mSeekBar.setProgress(0);
                }
                videoView.start();
            } else {
                videoView.resume();
            }
        }
    }
}
