/*
 * Plays one voice clip through the shared AudioHelper and toggles a play/stop icon and a Lottie
 * animation while it plays. Child views come from item_voice_layout, which is inflated and bound
 * in onFinishInflate, so the view fields are set only when the view is inflated from XML.
 * startPlay does nothing until setPlayVoiceUrl supplies a non-blank URL. The playing flag is
 * written only by the playback callbacks, and it drives both the click toggle and the cleanup on
 * detach.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.DateUtils;
import com.galreren.live.R;

/**
 * 声音播放 view
 */
public class PlayAudioView extends RelativeLayout {
    @BindView(R.id.lottie_voice)
    LottieAnimationView mLottieVoice;
    @BindView(R.id.iv_voice_play_status)
    ImageView mIvVoicePlayStatus;
    @BindView(R.id.tv_voice_duration)
    TextView mTvVoiceDuration;

    private String playUrl;

    /**
     * Notified only when playback actually starts, not when it completes.
     */
    private PlayStateListener listener;

    public PlayAudioView(Context context) {
        this(context, null);
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AudioHelper is a shared instance, so playback this view started is cancelled when it leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playing) {
            stopPlay();
        }
        if (mLottieVoice != null) {
            mLottieVoice.cancelAnimation();
        }

    }

    private void stopPlay() {
        AudioHelper.getInstance().cancel();
    }

    /**
     * 点击播放语音
     */
    @OnClick(R.id.fl_voice_play)
    void onClickPlayVoice() {
        if (playing) {
            stopPlay();
        } else {
            startPlay();
        }
    }

    public void startPlay() {


        if (StringUtils.isBlank(playUrl)) {
            return;
        }
        // Cancelling first stops whatever the shared helper is playing, including another view's
        // clip, before this one starts.
        AudioHelper.getInstance().cancel();
        AudioHelper.getInstance().startPlay(playUrl, new AudioHelper.PlayCallback() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPlayStart();
                }
                playing = true;
                mIvVoicePlayStatus.setBackgroundResource(R.mipmap.icon_voice_stop);
                mLottieVoice.playAnimation();
            }

            @Override
            public void onCompletion(Boolean flag) {
                playing = false;
                mIvVoicePlayStatus.setBackgroundResource(R.mipmap.icon_voice_play);
                mLottieVoice.cancelAnimation();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * True between the helper's onStart and onCompletion callbacks. stopPlay does not reset it
     * itself.
     */
    private boolean playing;

    public void setPlayVoiceUrl(String url) {
        playUrl = url;
        // The helper's duration is divided by 1000 with integer division before DateUtils formats
        // it, so 65400 becomes 65.
        int duration = AudioHelper.getInstance().getAudioDuration(url) / 1000;
        mTvVoiceDuration.setText(DateUtils.formatMinutesSeconds(duration));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext())
                .inflate(R.layout.item_voice_layout, this, true);

        ButterKnife.bind(this);
    }

    /**
     * This overload only stores a PlayStateListener. It leaves the View's own click listener
     * unchanged.
     */
    public void setOnClickListener(PlayStateListener listener) {
        this.listener = listener;
    }

    public interface PlayStateListener {
        void onPlayStart();
    }
}
