// Stand-in for Tencent LiteAV's live player, a device that can't run here: startPlay accepts any
// non-empty URL, reports the first frame and play begin to its listener, and stopPlay stops it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private int renderMode;
    private int renderRotation;
    private boolean playing;
    private boolean paused;
    private boolean mute;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** Returns 0, or -1 for an empty URL. */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        playing = true;
        paused = false;
        handler.post(() -> event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME));
        handler.post(() -> event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN));
        return 0;
    }

    private void event(int code) {
        // a frame on screen: one plain colour in the player's view
        if (playing && code == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME && view != null) view.setBackgroundColor(0xFF56627A);
        if (playing && listener != null) listener.onPlayEvent(code, new Bundle());
    }

    public int stopPlay(boolean clearLastFrame) {
        if (clearLastFrame && view != null) view.setBackground(null);
        playing = false;
        paused = false;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public String getUrl() {
        return url;
    }
}
