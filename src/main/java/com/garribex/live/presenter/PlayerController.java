/*
 * Wraps Tencent's TXLivePlayer and TXVodPlayer in one controller that renders into a
 * TXCloudVideoView and toggles a cover container. The constructor builds exactly one player:
 * autoPlay true gives only the live player and false only the VOD player, so playLive, switchUrl,
 * pauseLive and resumeLive need live mode and playVod needs VOD mode. The controller listens to
 * both players and turns SDK event codes into PlayerCallback calls, container visibility,
 * render-mode changes and a MarkerD EventBus post. After release every player reference is null.
 */
package com.garribex.live.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.event.MarkerD;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

public class PlayerController implements ITXLivePlayListener, ITXVodPlayListener {
    Context context;
    TXCloudVideoView videoView;
    RelativeLayout container;
    TXLivePlayer livePlayer = null;
    TXVodPlayer vodPlayer = null;
    /**
     * Kept from the last playLive so that switchUrl reuses the same protocol; a URL that is
     * neither rtmp nor http(s) flv leaves the previous value, or 0 if none was set.
     */
    int playType;
    private boolean playing;
    /**
     * The last URL given to playLive or switchUrl; playVod does not record its URL.
     */
    String url = "";
    /**
     * While this is true, onResume leaves the video view and the VOD player paused.
     */
    boolean hidden = false;
    boolean autoPlay = true;
    private boolean paused = false;
    TXLivePlayConfig playConfig;
    private int renderMode = 1;
    PlayerCallback callback;

    public PlayerController(Context context, TXCloudVideoView videoView, RelativeLayout container, boolean autoPlay){
        playing = false;
        this.context = context;
        this.videoView = videoView;
        this.container = container;
        this.autoPlay = autoPlay;
        if (this.autoPlay){
            setupLivePlayer();
        }else{
            setupVodPlayer();
        }
    }

    public static boolean isPlayableUrl(String url){
        return !TextUtils.isEmpty(url) && (url.startsWith("rtmp://") || url.contains(".flv"));
    }

    private void showContainer(){
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void hideContainer(){
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void playLive(String rtmpUrl, boolean single){
        // rtmpUrl must be non-null and the live player must exist, which holds only in autoPlay
        // mode and before release.
        if (rtmpUrl.startsWith("rtmp://")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        } else if ((rtmpUrl.startsWith("http://") || rtmpUrl.startsWith("https://")) && rtmpUrl.contains(".flv")) {
            playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        }
        // Reset here; it becomes true again only on the live player's first I-frame event.
        playing =  false;
        url = rtmpUrl;
        livePlayer.startPlay(rtmpUrl, playType);
    }

    public void playVod(String url){
        // Needs the VOD player, which exists only when autoPlay was false and release has not run.
        vodPlayer.startPlay(url);
    }

    public float getDuration(){
        // Returns 0 in live mode or after release, because vodPlayer is null then.
        if (vodPlayer != null){
            return vodPlayer.getDuration();
        }else{
            return 0F;
        }
    }

    protected void setupLivePlayer(){
        // Reuses any existing player and config, then reapplies the listener, settings and view,
        // so calling it again only resets the configuration.
        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(context);
        }
        livePlayer.setPlayListener(this);
        if (playConfig == null){
            playConfig = new TXLivePlayConfig();
        }
        //配置播放参数
        playConfig.setAutoAdjustCacheTime(true);
        // Cache time auto-adjusts within a 1.0 to 3.0 range, and connection retries are capped at
        // 3.
        playConfig.setMinAutoAdjustCacheTime(1.0f);
        playConfig.setMaxAutoAdjustCacheTime(3.0f);
        playConfig.setConnectRetryCount(3);
        livePlayer.setConfig(playConfig);
        // Starts in full-fill mode; event 2009 may switch to adjust-resolution once the stream
        // size is known.
        livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        livePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        if (videoView != null){
            livePlayer.setPlayerView(videoView);
        }
    }

    protected void setupVodPlayer(){
        if (vodPlayer == null){
            vodPlayer = new TXVodPlayer(context);
        }
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Looping is on, so a finished VOD restarts instead of stopping.
        vodPlayer.setLoop(true);
        vodPlayer.setVodListener(this);
        if (videoView != null){
            vodPlayer.setPlayerView(videoView);
        }
    }

    public boolean isPlaying(){
        return playing;
    }

    public void release(){
        // Destroys the view before stopping both players, then nulls all three references. After
        // this, playLive, playVod, switchUrl, pauseLive and resumeLive hit null players, while the
        // other methods check for null.
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (livePlayer != null){
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (vodPlayer != null){
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
    }

    public void onPause(){
        // Pauses whichever of the view, VOD player and live player exist.
        if (videoView != null) {
            videoView.onPause();
        }
        if (vodPlayer != null){
            vodPlayer.pause();
        }
        if (livePlayer != null){
            livePlayer.pause();
        }
        paused = true;
    }

    public void onResume(){
        // Resumes only the view and the VOD player, and skips both while hidden is true; the live
        // player is left to resumeLive.
        if (videoView != null && !hidden) {
            videoView.onResume();
        }
        if (vodPlayer != null && !hidden){
            vodPlayer.resume();
        }
        paused = false;
    }

    public void pauseLive(){
        // Assumes the live player exists; in VOD mode or after release this throws a
        // NullPointerException, as resumeLive does.
        livePlayer.pause();
    }
    public void resumeLive(){
        livePlayer.resume();
    }

    public void seekTo(float time){
        // Ignored in live mode; time goes straight to the VOD player's seek.
        if (vodPlayer != null){
            vodPlayer.seek(time);
        }
    }

    public void setMuted(boolean muted){
        // Applies to whichever players exist, so it works in either mode.
        if (vodPlayer != null) {
            vodPlayer.setMute(muted);
        }
        if (livePlayer != null){
            livePlayer.setMute(muted);
        }
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // Handles live player events: each code maps to callback calls, container visibility, a
        // render mode or an EventBus post, and unknown codes are only logged.
        LogUtils.log("Player event = "+i);
        switch (i){
            // Code -2301 reports onPlayError and clears playing; the player itself is not stopped
            // here.
            case -2301:
                if (callback != null) {
                    callback.onPlayError();
                }
                playing = false;
                break;
            case 2009:
                // 分辨率变化：按宽高比回调
                int width = bundle.getInt("EVT_PARAM1", 0);
                int height = bundle.getInt("EVT_PARAM2", 0);
                // Zero or missing dimensions skip both the render-mode change and the callback,
                // which also avoids dividing by zero.
                if (width > 0 && height > 0){
                    // The ratio is height over width. For width 720 and height 1280 it is about
                    // 1.78, so the mode stays full-fill. For width 1280 and height 720 it is
                    // 0.5625, and a square frame gives 1.0; both switch to adjust-resolution,
                    // because only ratios above 1.3 fill.
                    float f = (float)height/width;
                    if (livePlayer != null){
                        if (f > 1.3F){
                            livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        }else{
                            livePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                        }
                    }
                    if (callback != null) {
                        callback.onVideoSizeChanged(width, height, f);
                    }
                }
                break;
            case 3005:
            case 2006:
                // Both codes only post a MarkerD on the default EventBus, and its subscribers
                // handle the rest.
                EventBus.getDefault().post(new MarkerD());
                break;
            case 2007:
            case 2001:
                // Codes 2007 and 2001 show the cover container; the first-frame and play-begin
                // events hide it again.
                showContainer();
                break;
            case 2002:
                if (callback != null){
                    callback.onPlayStop();
                }
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                // Only the live listener sets playing, so isPlaying stays false in VOD mode.
                playing = true;
                if (callback != null) {
                    callback.onPlayStart();
                }
                hideContainer();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                hideContainer();
                break;
        }
    }

    public void stopLive(){
        // Stops the stream without calling the callback or clearing playing; the player object
        // survives, so playLive or switchUrl can start it again.
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
        }
    }

    public void switchUrl(String url) {
        this.url = url;
        // Reuses the last playType instead of checking the new URL, so switching between RTMP and
        // FLV needs playLive.
        livePlayer.startPlay(url, playType);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        LogUtils.log("PlayerVideo event = "+i);
        // Handles VOD events: -2301 and 2014 hide the container, 2007 shows it, and playing is
        // never changed. Play-begin hides the container and also calls onPlayStop, while in the
        // live listener it only hides the container.
        switch (i){
            case -2301:
            case 2014:
                hideContainer();
                break;
            case 2007:
                showContainer();
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (callback != null) {
                    callback.onPlayStart();
                }
                hideContainer();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                hideContainer();
                if (callback != null) {
                    callback.onPlayStop();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    /**
     * Set through setCallback; every notification is skipped while no callback is set, and
     * onVideoSizeChanged receives height divided by width as its ratio.
     */
    public interface PlayerCallback {
        void onPlayStart();
        void onPlayStop();
        void onVideoSizeChanged(int w, int h, float ratio);
        void onPlayError();
    }
}
